/*
 * Collects the files under a directory tree into a list the caller supplies, keeping each file
 * according to the type that TakePhotoViewUtil.getFileType reports for its name.
 */
package com.garleza.clouddisk.util;

import com.garleza.takephotoview.TakePhotoViewUtil;

import java.io.File;
import java.util.List;

public class CloudUtil {
    /**
     * 遍历该文件夹下存在的所有文件 type:1:图片 其他:非图片文件
     */
    public static List<File> getFile(List<File> files, File directory, int type) {
        if (directory.exists()) {
            File[] fileList = directory.listFiles();
            // 无法读取的文件夹返回 null
            if (fileList == null) {
                return files;
            }
            for (File file : fileList) {
                if (file.isDirectory()) {
                    // Recurses into each subfolder with the same list, so matches from every depth
                    // build up in one list, and that same list is returned.
                    getFile(files, file, type);
                } else {
                    String suffix = file.getName();
                    int intType = TakePhotoViewUtil.getFileType(suffix);
                    // A type argument of 1 keeps only files reported as type 1. Any other argument
                    // keeps every file not reported as type 1.
                    if (type == 1) {
                        if (intType == 1) {
                            files.add(file);
                        }
                    } else {
                        if (intType != 1) {
                            files.add(file);
                        }
                    }
                }
            }
        }
        return files;

    }
}
