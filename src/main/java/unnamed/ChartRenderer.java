/*
 * Renderable that builds a fixed layer group for a chart region and serves a cached root layer
 * while its state is CACHED. In any other state buildLayer assembles a new group: a style layer
 * sized by depth, a range layer with four fixed entries, a one-unit bounds layer at the offsets,
 * and an end layer. setSize records the dimensions and moves CACHED to STALE so later builds and
 * extents are recomputed. writeExtent likewise returns the placeholder only while CACHED.
 */
package unnamed;

public class ChartRenderer
        implements Renderable {
    public static ClassLogger logger = ClassLogger.of(ChartRenderer.class);
    public Layer rootLayer;
    public RenderPosition transformer;
    public Extent placeholder;
    public int width;
    public int height;
    public int depth;
    public int scale;
    public RenderListener listener;
    public RenderState state;
    public boolean ready;
    public Style style;
    public int offsetY;
    public int offsetX;

    public ChartRenderer() {
        // Starts ready, in INITIAL state, with scale 1 and the default style; width, height, depth
        // and both offsets stay 0 until set.
        ready = true;
        state = RenderState.INITIAL;
        scale = 1;
        style = Style.DEFAULT;
    }

    @Override
    public RenderPosition getTransformer() {
        return transformer;
    }

    @Override
    public void setListener(RenderListener renderListener) {
        listener = renderListener;
    }

    @Override
    public Layer buildLayer() {
        if (!ready) {
            initialize();
        }
        // Only CACHED short-circuits here; INITIAL and STALE both build a fresh group.
        if (state == RenderState.CACHED) {
            return getRootLayer();
        }
        Layer group = new LayerGroup();
        group.add(new StyleLayer(style, depth, 2560));
        RangeLayer ranges = new RangeLayer();
        ranges.addRange(127, false, false, 17039620);
        ranges.addRange(191, false, false, 524296);
        ranges.addRange(511, false, false, 524288);
        ranges.addRange(959, false, false, 131072);
        group.add(ranges);
        // The bounds span one unit from the offset; e.g. offsetX 10 and offsetY 20 give 10,20 to
        // 11,21.
        group.add(new BoundsLayer(offsetX, offsetY, offsetX + 1, offsetY + 1, 1));
        group.add(new EndLayer());
        return group;
    }

    @Override
    public final void setSize(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        if (state == RenderState.CACHED) {
            state = RenderState.STALE;
        }
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public RenderState getState() {
        return state;
    }

    @Override
    public void writeExtent(ExtentSink sink) {
        if (state == RenderState.CACHED) {
            sink.accept(placeholder);
            return;
        }
        // Outside CACHED the extent is built from the current width and Extent.DEFAULT_EXTENT.
        sink.accept(new Extent(width, Extent.DEFAULT_EXTENT));
    }

    @Override
    public void writeOverlayExtent(ExtentSink sink) {
    }

    @Override
    public int hashCode() {
        // The hash depends only on the class name, so every instance of this exact class hashes
        // the same.
        return this.getClass().getName().hashCode();
    }

    public final int getWidth() {
        if (!ready) {
            initialize();
        }
        return width;
    }

    @Override
    public boolean isFirst() {
        return transformer.isFirst();
    }

    public final Layer getRootLayer() {
        if (!ready) {
            initialize();
        }
        return rootLayer;
    }

    public final void initialize() {
        throw null;
    }
}
