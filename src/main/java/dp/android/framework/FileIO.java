/*
 * Opens a named file as an input or output stream; either call may fail with IOException.
 */
package dp.android.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's private files.
 */
public interface FileIO {
    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;
}
