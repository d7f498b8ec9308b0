/*
 * Routes an upload to one of the UploadFile naming strategies by a numeric code and can convert
 * the stored name into a URL or a path. It can also take these choices from the Setting loaded by
 * MainMethod. uploadFileToPrefixParameter builds on uploadFileToParameter, and
 * uploadFileToSystemConfig builds on both.
 */
package org.velvalio.ossmanager.service;

import org.velvalio.ossmanager.entity.Setting;
import org.velvalio.ossmanager.file.UploadFile;
import org.velvalio.ossmanager.main.MainMethod;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 上传文件 service
 */
public class UploadFileService {

        /**
         * 文件上传
         *
         * @param file 文件对象
         * @return String 保存在系统上的文件
         */
        public static String uploadFile(MultipartFile file) {

            return UploadFile.uploadFileToOriginalFilename(file);
        }

    /**
     * 文件上传 - 按服务器参数文件
     *
     * @param file 文件对象
     * @param type server参数
     * @return String 保存在系统上的文件
     */
    public static String uploadFileToParameter(MultipartFile file, Integer type) {

        // Codes 1 to 6 select the original name, the first UUID group, the last group, the middle
        // three groups, the full UUID and the hyphen-free UUID. Any other code returns a message
        // string and nothing is saved.
        switch (type) {
            case 1:
                return UploadFile.uploadFileToOriginalFilename(file);
            case 2:
                return UploadFile.uploadFileTo8Code(file);
            case 3:
                return UploadFile.uploadFileTo12Code(file);
            case 4:
                return UploadFile.uploadFileTo12CodeOrderedUUID(file);
            case 5:
                return UploadFile.uploadFileToOrderedUUID(file);
            case 6:
                return UploadFile.uploadFileToUnorderedUUID(file);
        }

        return "server type 参数 解析 有问题";
    }

    /**
     * 文件上传 - 按服务器参数文件
     *
     * @param file 文件对象
     * @param strType server文件名称 参数
     * @param isFilePar 是否带前缀
     * @param type 携带前缀的内容
     * @return String 保存在系统上的文件
     */
    public static String uploadFileToPrefixParameter(MultipartFile file, Integer strType, Boolean isFilePar, Integer type) {

        // filePath may be a stored name or one of UploadFile's failure messages; either one is
        // passed on to uploadFileIsFilePrefix.
        String filePath = uploadFileToParameter(file, strType);

        if (filePath == "") {
            return UploadFile.uploadFileIsFilePrefix(UploadFile.uploadFileToOriginalFilename(file), isFilePar, type);
        }

        return UploadFile.uploadFileIsFilePrefix(filePath, isFilePar, type);
    }

    /**
     * 文件上传 - 按配置文件
     *
     * @param file 文件对象
     * @return String 保存在系统上的文件
     */
    public static String uploadFileToSystemConfig(MultipartFile file) {

        // Type 5 makes mainStaterClass return the Setting entity, which this cast relies on; the
        // configuration is read again on each upload.
        Setting setting = (Setting) MainMethod.mainStaterClass(5).getData();

        // With file overlay on, result type 1 keeps the original name and higher types pick a
        // generated name, both without a prefix. Overlay off, or a type below 1, goes on to the
        // prefix check.
        if (setting.getFileOverlay() &&
                setting.getFileUploadResultType().intValue() == 1) {
            return UploadFile.uploadFileToOriginalFilename(file);
        } else if (setting.getFileOverlay() &&
                setting.getFileUploadResultType().intValue() > 1) {
            return uploadFileToParameter(file, setting.getFileUploadResultType());
        }


        if (setting.getIsFilePrefix()) {
            return uploadFileToPrefixParameter(file, setting.getFileUploadResultType(), true, setting.getFilePrefix());
        }


        // When no earlier branch returns, the file is saved under the client's name with no
        // prefix.
        return UploadFile.uploadFileToOriginalFilename(file);
    }

}
