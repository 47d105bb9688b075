package model;

/**
 * A media file listed under the app that added it: its MIME type as file type, the time it was
 * added in milliseconds, and the owner package ("" when no app owns it).
 */
public class FileItem2 extends EditedFile {
    public String fileType;
    public long addedTime;
    public String ownerPackage = "";

    public String getFileName() {
        return getName();
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public String getOwnerPackage() {
        return ownerPackage;
    }

    public void setOwnerPackage(String ownerPackage) {
        this.ownerPackage = ownerPackage;
    }
}
