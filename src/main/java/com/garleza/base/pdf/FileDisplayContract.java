/*
 * Contract for fetching and showing a document: the presenter resolves a local or remote path, and
 * the view receives download progress, completion and the file.
 */
package com.garleza.base.pdf;

import com.garleza.base.contract.ShowLoadView;

import java.io.File;

public interface FileDisplayContract {

    interface View extends ShowLoadView {

        void displayFile(File filePath);

        void downloadComplete();

        void setDownLoadProgress(int progress);
    }

    interface Presenter  {

        void downLoadFromNet(String filePath);

        void setFileName(String tempName);

        void setCacheDir(String dir);

        void getFilePathAndShowFile(String pdfPath);
    }
}
