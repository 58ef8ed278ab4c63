/*
 * Declares two shared string keys naming a document's given path and its storage path.
 */
package com.garleza.docviewer;

public interface DocValue {

    //文件路径。传入的路径
    String FILE_PATH = "filePath";
    //文件存放路径
    String TEMP_PATH = "tempPath";

}
