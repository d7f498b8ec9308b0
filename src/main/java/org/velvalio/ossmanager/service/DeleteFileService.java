package org.velvalio.ossmanager.service;

import org.velvalio.ossmanager.file.DeleteFile;

/**
 * @Description: 删除文件 service
 */
public class DeleteFileService {

    /**
     * 删除文件
     *
     * @param name 文件名称
     * @return Boolean 删除结果
     */
    public static Boolean deleteFileToFilename(String name) {
        return DeleteFile.deleteFileByFilename(name);
    }

}
