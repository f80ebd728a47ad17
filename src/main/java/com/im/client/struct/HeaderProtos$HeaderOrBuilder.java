package com.im.client.struct;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface HeaderProtos$HeaderOrBuilder
		extends MessageOrBuilder {

	boolean hasCrcCode();

	int getCrcCode();

	boolean hasMessageId();

	long getMessageId();

	boolean hasType();

	ByteString getType();

	boolean hasMediaType();

	int getMediaType();

	boolean hasPriority();

	ByteString getPriority();

	boolean hasFrom();

	String getFrom();

	ByteString getFromBytes();

	boolean hasTo();

	String getTo();

	ByteString getToBytes();

	boolean hasGroupId();

	long getGroupId();

	boolean hasPassword();

	String getPassword();

	ByteString getPasswordBytes();

	boolean hasSocketType();

	int getSocketType();

	boolean hasCreateTime();

	long getCreateTime();

	List<HeaderProtos$Attachment>
			getAttachmentList();
	HeaderProtos$Attachment getAttachment(int index);

	int getAttachmentCount();

	List<? extends HeaderProtos$AttachmentOrBuilder>
			getAttachmentOrBuilderList();
	HeaderProtos$AttachmentOrBuilder getAttachmentOrBuilder(
			int index);
}
