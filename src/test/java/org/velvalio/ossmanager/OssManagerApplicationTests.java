/*
 * Starts the whole application on a random port and exercises each HTTP endpoint through
 * TestRestTemplate. Results are checked both in the responses and on disk. The stored() helper
 * resolves paths with the same prefix method the application uses, so the disk checks follow its
 * storage directory. All tests share that directory, so each one uses its own filenames to avoid
 * interfering with the others.
 */
package org.velvalio.ossmanager;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.velvalio.ossmanager.file.UploadFile;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 通过随机端口上的真实服务测试各个接口
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OssManagerApplicationTests {

    private static final byte[] CONTENT = "hello oss".getBytes();

    @Autowired
    private TestRestTemplate rest;

    @LocalServerPort
    private int port;

    /**
     * Builds a multipart body whose single "file" part carries the given bytes and name. It posts
     * the body and returns the response body as plain text.
     */
    private String upload(String url, String filename, byte[] content) {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // The resource is subclassed to supply a filename, so the part is sent as a file upload
        // with that name.
        body.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return filename;
            }
        });
        return rest.postForObject(url, body, String.class);
    }

    private static Path stored(String filename) {
        return Paths.get(UploadFile.uploadFileToFilePathPrefix(filename));
    }

    @Test
    void portAnswersServerPort() {
        assertThat(rest.getForObject("/port", String.class)).isEqualTo(String.valueOf(port));
    }

    @Test
    void uploadStoresOriginalNameAndRejectsEmptyFile() throws Exception {
        assertThat(upload("/upload", "upload-a.txt", CONTENT)).isEqualTo("upload-a.txt");
        assertThat(Files.readAllBytes(stored("upload-a.txt"))).isEqualTo(CONTENT);

        assertThat(upload("/upload", "upload-empty.txt", new byte[0])).isEqualTo("上传失败，文件为空");
        // A request with no body at all must give the same empty-file message as a zero-byte
        // upload.
        assertThat(rest.postForObject("/upload", null, String.class)).isEqualTo("上传失败，文件为空");
        // A name containing a parent-directory segment must be refused with the generic retry
        // message.
        assertThat(upload("/upload", "../escape.txt", CONTENT)).isEqualTo("上传失败，请重试。");
    }

    @Test
    void uploadParameterNamesFileByType() {
        // The patterns are indexed by type - 1. Type 1 keeps the original name, types 2 to 6
        // produce hex names of various lengths and dash layouts, and every name keeps the .txt
        // extension.
        String[] patterns = {
                "param\\.txt",
                "[0-9a-f]{8}\\.txt",
                "[0-9a-f]{12}\\.txt",
                "[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}\\.txt",
                "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\\.txt",
                "[0-9a-f]{32}\\.txt"};
        for (int type = 1; type <= 6; type++) {
            String name = upload("/upload-parameter?type=" + type, "param.txt", CONTENT);
            assertThat(name).matches(patterns[type - 1]);
            assertThat(stored(name)).exists();
        }
        // Type 7 falls outside the handled range and must return the type-parse error text.
        assertThat(upload("/upload-parameter?type=7", "param.txt", CONTENT)).isEqualTo("server type 参数 解析 有问题");
    }

    @Test
    void uploadTwoParameterAnswersPreviewUrlOrPath() {
        String url = upload("/upload-two-parameter?strType=5&type=1", "two.png", CONTENT);
        // With strType=5 and type=1, the answer is a full preview URL on the live port, ending in
        // a 36-character dashed hex name.
        assertThat(url).matches("http://localhost:" + port + "/preview/[0-9a-f-]{36}\\.png");
        // Fetching that URL must return the exact uploaded bytes, which shows the URL and the
        // preview route agree.
        assertThat(new TestRestTemplate().getForObject(url, byte[].class)).isEqualTo(CONTENT);

        String path = upload("/upload-two-parameter?strType=2&type=2", "two.png", CONTENT);
        // With strType=2 and type=2, the answer is a file path. stored("x").getParent() gives the
        // storage directory, which must be the file's parent.
        assertThat(new File(path)).isFile().hasParent(stored("x").getParent().toFile());

        // Type 3 is not handled for this endpoint and returns "无法解析".
        assertThat(upload("/upload-two-parameter?strType=1&type=3", "two.png", CONTENT)).isEqualTo("无法解析");
    }

    @Test
    void uploadSystemConfigFollowsSettingConf() throws Exception {
        // 随附的 Setting.conf：FileOverlay true，FileUploadResultType 1 —— 原文件名
        assertThat(upload("/upload-system-config", "config-a.txt", CONTENT)).isEqualTo("config-a.txt");

        // 自己的 Setting.conf：不按类型命名，带预览链接前缀，文件名为 UUID；没有冒号的行被忽略
        Path conf = Paths.get(System.getProperty("user.dir")).getParent().resolve("conf/Setting.conf");
        // The shipped bytes are saved so the finally block can put them back, even if an assertion
        // fails, and later tests see the original config.
        byte[] shipped = Files.readAllBytes(conf);
        try {
            Files.writeString(conf, "# 测试\n没有冒号的行\nFileOverlay: false\nFileUploadResultType: 5\n// 前缀\n"
                    + "IsFilePrefix: true\nFilePrefix: 1\nSettingSource: test\n");
            String url = upload("/upload-system-config", "config-b.txt", CONTENT);
            assertThat(url).matches("http://localhost:" + port + "/preview/[0-9a-f-]{36}\\.txt");
        } finally {
            Files.write(conf, shipped);
        }
    }

    @Test
    void previewServesStoredFileOr404() {
        upload("/upload", "preview.png", CONTENT);
        ResponseEntity<byte[]> found = rest.getForEntity("/preview/preview.png", byte[].class);
        assertThat(found.getHeaders().getContentType()).isEqualTo(MediaType.IMAGE_PNG);
        assertThat(found.getBody()).isEqualTo(CONTENT);

        assertThat(rest.getForEntity("/preview/missing.png", byte[].class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    @Test
    @SuppressWarnings("unchecked")
    void deleteRemovesFileOrAnswersError() {
        upload("/upload", "delete.txt", CONTENT);
        // The Result JSON is read into a Map, so the code field comes back as an Integer 1.
        Map<String, Object> ok = rest.getForObject("/delete?filename=delete.txt", Map.class);
        assertThat(ok).containsEntry("code", 1);
        assertThat(stored("delete.txt")).doesNotExist();

        Map<String, Object> error = rest.getForObject("/delete?filename=delete.txt", Map.class);
        // The second delete finds no file, so the endpoint answers code 0 with its not-found
        // message.
        assertThat(error).containsEntry("code", 0).containsEntry("msg", "未找到该,文件删除失败");
    }
}
