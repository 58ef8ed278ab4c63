/*
 * Pairs a rename view and presenter. The presenter renames a cloud file by id or a local file by
 * path, and the view, which can show loading, is told of success or of a name already used in the
 * cloud.
 */
package com.garleza.clouddisk.contract;

import com.garleza.base.contract.ShowLoadView;

public interface CloudRenameContract {

    interface View extends ShowLoadView{

        /**
         * 重命名成功
         */
        void onRenameSuccessful();

        /**
         * 云盘文件已存在
         */
        void cloudNameAlready();
    }


    interface Presenter{

        /**
         * 重命名
         */
        void renameCloudFile(String fileId,String newName);

        /**
         * 本地文件重命名
         */
        void renameLocalFile(String filePath,String newName);
    }
}
