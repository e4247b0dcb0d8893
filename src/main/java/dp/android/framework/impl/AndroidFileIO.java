/*
 * Maps FileIO onto the Context's private storage: writes create or replace the named file, and it
 * can be read back only by this app.
 */
package dp.android.framework.impl;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        // A missing file throws FileNotFoundException, an IOException, which Settings.load treats
        // as no saved data.
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}
