package unnamed;

/**
 * The chart Highlight under the other obfuscated name that CurveBoundaryFragment uses; b31 hands
 * the chart's highlight on as one of these.
 */
public class cf0 extends Highlight {

    public cf0(Highlight highlight) {
        super(highlight.getX(), highlight.getY(), highlight.getDataSetIndex());
    }
}
