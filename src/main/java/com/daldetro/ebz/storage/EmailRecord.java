/*
 * Model of one cached email in which every field is a String. PreferenceStore flattens each record
 * with toString into an '&'-joined line and rebuilds it by splitting that line and passing the
 * pieces to the constructor positionally. For that round trip to hold, toString's output order
 * must equal the constructor's parameter order. EmailRecordComparator orders records by
 * receivedAt, then messageId.
 */
package com.daldetro.ebz.storage;

/**
 * JSON表的映射Model
 */
public class EmailRecord {

    
    /*邮件报文中的唯一标识符*/
    private String messageId;
     
    /*简要、邮件主题*/
    private String subject;
    
    /*文件夹名称*/
    private String folder;
    

    /*邮件接受日期*/
    private String receivedAt;

    /*发件人地址*/
    private String sender;

    /*收件人地址*/
    private String recipient;

    /*邮件标识符/标记*/
    private String flags;

    /**
     * The owning account and its token are stored with every record and included in its serialized
     * line.
     */
    private String account;
    private String token;
    private String status;
    /*消息大小*/
    private String size;
    
     
	/**
	 * The parameter order differs from the field declaration order but matches toString's output
	 * order, which loadTempEmails relies on when it maps s[0] to s[10] onto these parameters.
	 */
	public EmailRecord(String receivedAt, String sender, String recipient,
			String subject, String messageId, String folder, String status,
			String size, String flags, String account, String token) {
        super();
        this.receivedAt = receivedAt;
        this.sender = sender;
        this.recipient = recipient;
        this.flags = flags;
        this.subject = subject;
        this.messageId = messageId;
        this.folder = folder;
        this.status = status;
        this.size = size;
        this.account = account;
        this.token = token;
    }

	public String getReceivedAt() {
		return receivedAt;
	}

	public void setReceivedAt(String receivedAt) {
		this.receivedAt = receivedAt;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}


    /**
     * Joins all eleven fields with '&' and no escaping, so fields must not contain '&' if the line
     * is to split back into the same eleven pieces; a null field is written as the text "null",
     * e.g. all fields "x" except token null gives ten "x&" segments then "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(receivedAt).append("&");
        sb.append(sender).append("&");
        sb.append(recipient).append("&");
        sb.append(subject).append("&");
        sb.append(messageId).append("&");
        sb.append(folder).append("&");
        sb.append(status).append("&");
        sb.append(size).append("&");
        sb.append(flags).append("&");
        sb.append(account).append("&");
        sb.append(token);
        return sb.toString();
    }

   

}
