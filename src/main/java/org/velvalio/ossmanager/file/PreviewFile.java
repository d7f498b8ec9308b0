/*
 * Serves a stored file to the browser. The name is mapped to its storage path by the same helper
 * that uploads use. A missing file or a non-regular file yields 404; otherwise the file is
 * streamed with a content type guessed from its name.
 */
package org.velvalio.ossmanager.file;

import java.io.File;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;

/**
 * @Description: 预览文件
 */
public class PreviewFile {

    /**
     * 预览文件 - 文件名
     *
     * @param filename 文件名称
     * @return ResponseEntity<Resource> 用于在前端页面上预览的文件资源，文件不存在时为 404
     */
    public static ResponseEntity<Resource> previewFileToFilename(String filename) {
        File file = new File(UploadFile.uploadFileToFilePathPrefix(filename));
        // Checking isFile also rejects directories, so a name that resolves to a folder gets 404
        // rather than a broken body.
        if (!file.isFile()) return ResponseEntity.notFound().build();

        Resource resource = new FileSystemResource(file);

        // The type comes from the filename extension, for example preview.png gives image/png.
        // Unknown extensions fall back to application/octet-stream.
        return ResponseEntity.ok()
                .contentType(MediaTypeFactory.getMediaType(resource).orElse(MediaType.APPLICATION_OCTET_STREAM))
                .body(resource);
    }
}
