/*
 * String keys naming a document's file path and temporary path.
 */
package com.garleza.base.pdf;

public interface DocValue {
    String FILE_PATH = "filePath";
    String TEMP_PATH = "tempPath";
}
