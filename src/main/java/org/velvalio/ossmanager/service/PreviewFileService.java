package org.velvalio.ossmanager.service;

import org.velvalio.ossmanager.file.PreviewFile;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

/**
 * @Description: 预览文件 service
 */
public class PreviewFileService {

    /**
     * 预览文件
     *
     * @param filename 参数
     * @return ResponseEntity<Resource> 用于在前端页面上预览的文件资源
     */
    public static ResponseEntity<Resource> previewFileToFilename(String filename) {
        return PreviewFile.previewFileToFilename(filename);
    }

    /**
     * 预览文件
     *
     * @param filepath 参数
     * @return ResponseEntity<Resource> 用于在前端页面上预览的文件资源
     */
    public static ResponseEntity<Resource> previewFileToFilepath(String filepath) {
        return PreviewFile.previewFileToFilename(filepath);
    }

}
