package com.platform.usercenter.tools.io;

import android.content.Context;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers of the usercenter's backup and device-id code. */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** Creates the directory and its parents when missing; true when it exists afterwards. */
    public static boolean makeSureDirectoryExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean makeSureFileExist(String path) {
        return makeSureFileExist(new File(path));
    }

    /** Creates the file (and its parent directories) when missing; true when it exists afterwards. */
    public static boolean makeSureFileExist(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile() || file.exists();
        } catch (IOException e) {
            UCLogUtil.e(TAG, "create " + file + " failed: " + e.getMessage());
            return false;
        }
    }

    /** Deletes the file or directory tree; true when it is gone afterwards. */
    public static boolean makeSureFileDelete(File file) {
        if (file.isDirectory()) {
            return deleteDir(file);
        }
        return !file.exists() || file.delete();
    }

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                makeSureFileDelete(child);
            }
        }
        return !dir.exists() || dir.delete();
    }

    /** Replaces the file's content with the stream's bytes. */
    public static void saveToFile(File file, InputStream in) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } finally {
            in.close();
        }
    }

    /** As saveToFile, reporting success instead of throwing. */
    public static boolean writeToFile(InputStream in, String path) {
        if (in == null) {
            return false;
        }
        try {
            saveToFile(new File(path), in);
            return true;
        } catch (IOException e) {
            UCLogUtil.e(TAG, "write " + path + " failed: " + e.getMessage());
            return false;
        }
    }

    public static String readStringFromFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** The text (UTF-8) of an asset file. */
    public static String readStringFromAssert(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
