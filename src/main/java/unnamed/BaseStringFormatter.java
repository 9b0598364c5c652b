/*
 * Hands conversion to a StringFormatter and closes the sink once the result string has been taken.
 */
package unnamed;

public abstract class BaseStringFormatter extends BaseFormatter {
    public StringFormatter formatter = new StringFormatter();

    @Override
    public String convert(StringSink out) {
        String result = formatter.convert(out);
        out.close();
        return result;
    }
}
