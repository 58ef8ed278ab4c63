/*
 * Integer codes for file kinds, shared by type detection and icon lookup.
 */
package com.garleza.takephotoview;

public interface TakeValue {
    int FILE_TYPE_IMAGE = 1;
    int FILE_TYPE_DOC = 2;
    int FILE_TYPE_PDF = 3;
    int FILE_TYPE_XLS = 4;
    int FILE_TYPE_OTHER = 5;
    int FILE_TYPE_PPT = 6;
}
