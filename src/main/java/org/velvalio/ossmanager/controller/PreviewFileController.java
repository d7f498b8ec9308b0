/*
 * Serves two GET endpoints. One passes a file name from the path to PreviewFileService and returns
 * its response unchanged. The other reports the port the embedded server is listening on.
 */
package org.velvalio.ossmanager.controller;

import org.velvalio.ossmanager.service.PreviewFileService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PreviewFileController {

    @Autowired
    private Environment environment;

    /**
     * 通过文件名浏览文件<br>
     *     RESTful 风格的 API接口
     */
    @GetMapping("/preview/{filename:.+}")
    public ResponseEntity<Resource> getFileByFilename(@PathVariable String filename) {
        // The :.+ pattern in the mapping keeps the dot and extension inside filename.
        return PreviewFileService.previewFileToFilename(filename);
    }

    /**
     * 获取当前服务端口
     */
    @GetMapping("/port")
    public String getCurrentPort() {
        // Spring Boot sets local.server.port once the embedded server has started, so this returns
        // the real bound port.
        return environment.getProperty("local.server.port");
    }

}
