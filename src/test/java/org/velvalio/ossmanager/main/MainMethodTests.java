/*
 * Calls MainMethod.mainStaterClass with selectors 1 to 5 and checks the kind of data each returns
 * from the shipped config files. It also checks that AutoRead prints user.json entries with the
 * password masked.
 */
package org.velvalio.ossmanager.main;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.velvalio.ossmanager.data.AutoRead;
import org.velvalio.ossmanager.entity.Setting;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * 读取随附的 data/config.json、conf/Setting.conf 与 data/user.json
 */
@ExtendWith(OutputCaptureExtension.class)
class MainMethodTests {

    @Test
    @SuppressWarnings("unchecked")
    void mainStaterClassReturnsEachKindOfConfig() {
        // Selector 1 returns the raw config JSON as text.
        assertThat((String) MainMethod.mainStaterClass(1).getData()).contains("\"Setting\"");
        // Selector 2 returns the parsed map, with FileOverlay as a Boolean true.
        assertThat((Map<Object, Object>) MainMethod.mainStaterClass(2).getData())
                .containsKeys("Setting", "Tags", "FileUploadResultType", "IsFilePrefix", "FilePrefix", "Source")
                .containsEntry("FileOverlay", true);
        // Selector 3 returns exactly two comment tags, in this order.
        assertThat((String[]) MainMethod.mainStaterClass(3).getData()).containsExactly("#", "//");

        // 注释行与空行被跳过
        Map<String, Object> settingMap = (Map<String, Object>) MainMethod.mainStaterClass(4).getData();
        // Selector 4 must hold only the five setting keys, so comment and blank lines cannot add
        // entries.
        assertThat(settingMap).containsOnlyKeys("FileOverlay", "FileUploadResultType", "IsFilePrefix", "FilePrefix", "SettingSource");

        // Selector 5 returns a typed Setting whose values match the shipped Setting.conf,
        // including the file it came from.
        Setting setting = (Setting) MainMethod.mainStaterClass(5).getData();
        assertThat(setting.getFileOverlay()).isTrue();
        assertThat(setting.getFileUploadResultType()).isEqualTo(1);
        assertThat(setting.getIsFilePrefix()).isFalse();
        assertThat(setting.getFilePrefix()).isEqualTo(1);
        assertThat(setting.getSource()).isEqualTo("conf/Setting.conf");
    }

    @Test
    void autoReadUserJsonPrintsUsersWithMaskedPassword(CapturedOutput output) {
        AutoRead.autoReadUserJson();

        // The password field must print only as asterisks. Nested paths must print with their
        // parent names, for example the image path under file.
        assertThat(output).contains("User Name: lazyfox", "User Password: ******", "Bucket: lazyfox",
                "Path Name: file", "Path Name: image", "Path Parent: file");
    }
}
