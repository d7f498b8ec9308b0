/*
 * Exposes a GET /delete endpoint that passes the filename query parameter to DeleteFileService and
 * turns its boolean result into a success or error Result.
 */
package org.velvalio.ossmanager.controller;

import org.velvalio.ossmanager.common.Result;
import org.velvalio.ossmanager.service.DeleteFileService;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DeleteFileController {

    /**
     * 通过文件名删除文件<br>
     *     RESTful 风格的 API接口
     */
    @GetMapping("/delete")
    public Result deleteFileByFileName(@RequestParam String filename) {
        // A false result from the service becomes an error Result with a message, not an HTTP
        // error status.
        if (DeleteFileService.deleteFileToFilename(filename)) {
            return Result.success();
        } else {
            return Result.error("未找到该,文件删除失败");
        }
    }
}
