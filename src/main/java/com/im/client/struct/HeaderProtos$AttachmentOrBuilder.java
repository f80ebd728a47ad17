package com.im.client.struct;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface HeaderProtos$AttachmentOrBuilder
		extends MessageOrBuilder {

	boolean hasKey();

	String getKey();

	ByteString getKeyBytes();

	boolean hasValue();

	ByteString getValue();
}
