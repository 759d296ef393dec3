package com.dorsalia.ldca;

/**
 * Set the type of the cmd which is read
 *
 */
public class ReceivedDataType {

    private String cmdType = null;  // type of data cmd
    private String mendatoryField = null; // mendatory field
    private String[] optionalField = null;  // array of optional fields
    /**
     * Holds the raw bytes only when the received data is a byte array or a source file; for other
     * commands it may stay null.
     */
    private byte[] receivedByte = null; // byte array is initialize if received data is of type bytearray or source file

    /**
     * Every array is stored as given, not copied, so later changes by the caller show through the
     * getters.
     */
    public ReceivedDataType(String cmdType, String mendatoryField,
            String[] optionalField, byte[] receivedByte) {
        super();
        this.cmdType = cmdType;
        this.mendatoryField = mendatoryField;
        this.optionalField = optionalField;
        this.receivedByte = receivedByte;
    }

    public String getCmdType() {
        return cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public String getMendatoryField() {
        return mendatoryField;
    }

    public void setMendatoryField(String mendatoryField) {
        this.mendatoryField = mendatoryField;
    }

    /**
     * Returns the stored array itself, so callers share it with this object.
     */
    public String[] getOptionalField() {
        return optionalField;
    }

    public void setOptionalField(String[] optionalField) {
        this.optionalField = optionalField;
    }

    public byte[] getReceivedByte() {
        return receivedByte;
    }

    public void setReceivedByte(byte[] receivedByte) {
        this.receivedByte = receivedByte;
    }
}
