/*
 * Prints a fixed three-line "OSS Manager" title block between two blank lines as the Spring Boot
 * startup banner, ignoring the environment and source class it is given.
 */
package org.velvalio.ossmanager.banner;

import java.io.PrintStream;

import org.springframework.boot.Banner;
import org.springframework.core.env.Environment;

/**
 * @Description: 启动横幅
 */
public class StartBanner implements Banner {

    /**
     * 启动时打印横幅
     */
    @Override
    public void printBanner(Environment environment, Class<?> sourceClass, PrintStream out) {
        out.println();
        out.println("==================== OSS Manager ====================");
        out.println("  文件存储服务 - 上传 / 预览 / 删除");
        out.println("=====================================================");
        out.println();
    }
}
