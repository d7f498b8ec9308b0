package org.velvalio.ossmanager.file;

import java.io.File;

/**
 * @Description: 删除文件
 */
public class DeleteFile {

    /**
     * 删除文件 - 文件名
     *
     * @param filename 文件名称
     * @return Boolean 删除结果，文件不存在时为 false
     */
    public static Boolean deleteFileByFilename(String filename) {
        File file = new File(UploadFile.uploadFileToFilePathPrefix(filename));

        return file.isFile() && file.delete();
    }
}
