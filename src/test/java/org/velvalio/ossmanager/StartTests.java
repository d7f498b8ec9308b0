/*
 * Runs the real main method with port 0, captures the started context through a run listener hook,
 * and then checks the banner text and the live server port. The context is always closed
 * afterwards.
 */
package org.velvalio.ossmanager;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringApplicationRunListener;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 通过 main 方法启动服务
 */
@ExtendWith(OutputCaptureExtension.class)
class StartTests {

    @Test
    void mainPrintsBannerAndStartsServer(CapturedOutput output) throws Exception {
        // A one-element array lets the anonymous listener store the context, because a lambda
        // cannot assign a local variable.
        ConfigurableApplicationContext[] context = new ConfigurableApplicationContext[1];
        // withHook attaches the listener to the SpringApplication that main creates, and started()
        // fires once the context is running.
        SpringApplication.withHook(app -> new SpringApplicationRunListener() {
            @Override
            public void started(ConfigurableApplicationContext started, Duration timeTaken) {
                context[0] = started;
            }
        }, () -> OssManagerApplication.main(new String[]{"--server.port=0"}));
        try {
            assertThat(output).contains("OSS Manager");
            // The bound port must be a real positive number, not the requested 0.
            assertThat(((WebServerApplicationContext) context[0]).getWebServer().getPort()).isPositive();
        } finally {
            // Closing in finally stops the server even when an assertion fails.
            context[0].close();
        }
    }
}
