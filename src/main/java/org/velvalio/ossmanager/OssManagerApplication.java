/*
 * Starts the Spring Boot application with a custom start banner, and also registers a separate
 * StartBanner instance as a bean in the context.
 */
package org.velvalio.ossmanager;

import org.velvalio.ossmanager.banner.StartBanner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class OssManagerApplication {

    public static void main(String[] args) {
        SpringApplication app = new SpringApplication(OssManagerApplication.class);
        // The banner has to be set before run, because run prints it during startup.
        app.setBanner(new StartBanner());
        app.run(args);
    }

    @Bean
    public StartBanner startBanner() {
        return new StartBanner();
    }
}
