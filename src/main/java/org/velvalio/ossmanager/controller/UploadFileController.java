/*
 * Exposes four POST upload endpoints. Each takes a multipart file, passes it to a different
 * UploadFileService method and returns that method's string as the response. They differ in which
 * choices come from the request: none, a result type, a prefix type plus a result type, or the
 * system configuration.
 */
package org.velvalio.ossmanager.controller;

import org.velvalio.ossmanager.service.UploadFileService;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class UploadFileController {

    /**
     * 上传文件<br>
     *     RESTful 风格的 API接口
     *     采用系统默认设置
     */
    @PostMapping("/upload")
    public String fileUpload(MultipartFile file) {
        return UploadFileService.uploadFile(file);
    }

    /**
     * 上传文件<br>
     * 		type:文件上传结果的返回类型<br>
     */
    @PostMapping("/upload-parameter")
    public String fileUpload(MultipartFile file, @RequestParam Integer type) {
        return UploadFileService.uploadFileToParameter(file,type);
    }

    /**
     * 在返回的文件上添加前缀<br>
     * 		strType:前缀类型<br>
     * 		type:文件上传结果的返回类型<br>
     */
    @PostMapping("/upload-two-parameter")
    public String fileUpload(MultipartFile file, @RequestParam Integer strType, @RequestParam Integer type) {
        // The third argument is fixed at true here, so every call from this endpoint passes it
        // alongside the client's prefix type and result type.
        return UploadFileService.uploadFileToPrefixParameter(file, strType, true, type);
    }

    /**
     * 上传文件<br>
     *     RESTful 风格的 API接口
     *     采用系统配置的设置
     */
    @PostMapping("/upload-system-config")
    public String fileUploadDefault(MultipartFile file) {
        return UploadFileService.uploadFileToSystemConfig(file);
    }

}
