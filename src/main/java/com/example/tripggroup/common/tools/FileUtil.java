/*
 * True when path is non-empty and names an existing file or directory.
 */
package com.example.tripggroup.common.tools;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean fileIsExists(String path) {
        return !path.isEmpty() && new File(path).exists();
    }
}
