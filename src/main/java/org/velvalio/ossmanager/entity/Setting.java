/*
 * Plain mutable holder for upload settings: the tag strings, an overlay flag, a result type, a
 * prefix flag, a prefix type and a source. It can be filled through the all-arguments constructor,
 * or through the no-argument constructor and the setters as AutoRead does. Every field uses a
 * boxed or reference type, so any of them can be null.
 */
package org.velvalio.ossmanager.entity;

public class Setting {

    /**
     * The constructor and setTags store the caller's array reference directly, so later changes
     * the caller makes to that array show through this object.
     */
    private String[] tags;
    private Boolean FileOverlay;
    private Integer FileUploadResultType;
    private Boolean IsFilePrefix;
    private Integer FilePrefix;
    private String Source;

    /**
     * Lets callers such as AutoRead build the object one field at a time with the setters.
     */
    public Setting() {
        //无参数构造器
    }

    public Setting(String[] tags, Boolean FileOverlay, Integer FileUploadResultType, Boolean IsFilePrefix, Integer FilePrefix, String Source) {
        this.tags = tags;
        this.FileOverlay = FileOverlay;
        this.FileUploadResultType = FileUploadResultType;
        this.IsFilePrefix = IsFilePrefix;
        this.FilePrefix = FilePrefix;
        this.Source = Source;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public Boolean getFileOverlay() {
        return FileOverlay;
    }

    public void setFileOverlay(Boolean FileOverlay) {
        this.FileOverlay = FileOverlay;
    }

    public Integer getFileUploadResultType() {
        return FileUploadResultType;
    }

    public void setFileUploadResultType(Integer FileUploadResultType) {
        this.FileUploadResultType = FileUploadResultType;
    }

    public Boolean getIsFilePrefix() {
        return IsFilePrefix;
    }

    public void setIsFilePrefix(Boolean IsFilePrefix) {
        this.IsFilePrefix = IsFilePrefix;
    }

    public Integer getFilePrefix() {
        return FilePrefix;
    }

    public void setFilePrefix(Integer FilePrefix) {
        this.FilePrefix = FilePrefix;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    @Override
    public String toString() {
        // The tags array is concatenated directly, so the output shows the array's type and hash
        // code rather than its elements.
        return "Setting{" +
                "tags = " + tags +
                ", FileOverlay = " + FileOverlay +
                ", FileUploadResultType = " + FileUploadResultType +
                ", IsFilePrefix = " + IsFilePrefix +
                ", FilePrefix = " + FilePrefix +
                ", Source = " + Source +
                '}';
    }
}
