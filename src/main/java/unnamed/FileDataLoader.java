/*
 * Decodes a file by opening it through a StreamOpener and passing the stream, with type and
 * version unchanged, to a wrapped ResourceDecoder. The stream is closed after decoding whether the
 * delegate returns or throws. Without an explicit opener, a shared default that opens plain file
 * streams is used.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataLoader implements ResourceDecoder {

    public final StreamOpener opener;
    public ResourceDecoder delegate;
    public static final StreamOpener DEFAULT_OPENER = new StreamOpener();

    public FileDataLoader(ResourceDecoder delegate) {
        this(delegate, DEFAULT_OPENER);
    }

    @Override
    public ValueHolder load(Object file, int type, int version) throws IOException {
        return this.loadFile((File) file, type, version);
    }

    @Override
    public String getId() {
        return "";
    }

    public FileDataLoader(ResourceDecoder delegate, StreamOpener opener) {
        this.delegate = delegate;
        this.opener = opener;
    }
    
    /**
     * Close failures are ignored inside finally, so they never replace the decoded value or the
     * delegate's exception. If openStream fails, stream stays null and nothing is closed.
     */
    public ValueHolder loadFile(File file, int type, int version) throws IOException {
        InputStream stream = null;

        ValueHolder input;
        try {
            stream = this.opener.openStream(file);
            input = this.delegate.load(stream, type, version);
            return input;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }

        }
    }
    
    public static class StreamOpener {
        public InputStream openStream(File file) {
            try {
                return new FileInputStream(file);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * The generic throws clause lets a checked exception such as FileNotFoundException leave
         * openStream without being declared. The cast to T is erased, so the original throwable
         * propagates unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
