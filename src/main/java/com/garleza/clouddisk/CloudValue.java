package com.garleza.clouddisk;

public interface CloudValue {
    /**
     * CloudRenameActivity compares its "type" extra with LOCAL_FILE.
     */
    int LOCAL_FILE = 0; //文件来自本地  没有上传到云盘
    int MINE_CLOUD_DISK = 1; //文件来自我的云盘  已上传

    // 文件所属模式 1个人 2企业
    int FILEBELONGMODE_PERSONAL = 1;
    int FILEBELONGMODE_COMPANY = 2;

    //文件类型 1照片 2文档
    int FILE_TYPE_PHOTO = 1;
    int FILE_TYPE_DOCUMENT = 2;

    /**
     * Same values as the FILEBELONGMODE constants.
     */
    int FILE_MODE_PERSON = 1; //个人文件
    int FILE_MODE_COMPANY = 2; //公司文件
}
