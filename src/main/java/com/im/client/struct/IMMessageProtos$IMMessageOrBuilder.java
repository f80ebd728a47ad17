package com.im.client.struct;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface IMMessageProtos$IMMessageOrBuilder extends MessageOrBuilder
{
	public abstract boolean hasHeader();

	public abstract HeaderProtos$Header getHeader();

	public abstract HeaderProtos$HeaderOrBuilder getHeaderOrBuilder();

	public abstract boolean hasBody();

	public abstract ByteString getBody();
}
