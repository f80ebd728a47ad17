package com.im.client.struct;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public  final class HeaderProtos$Attachment extends GeneratedMessage
		implements HeaderProtos$AttachmentOrBuilder {
	public static Parser<HeaderProtos$Attachment> PARSER = new HeaderProtos$Attachment$1();
	public static final int KEY_FIELD_NUMBER = 1;
	Object key_;

	public static final int VALUE_FIELD_NUMBER = 2;
	ByteString value_;
	private final UnknownFieldSet unknownFields;

	private HeaderProtos$Attachment(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private HeaderProtos$Attachment(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final long serialVersionUID = 0L;
	int bitField0_;
	private static final HeaderProtos$Attachment defaultInstance = new HeaderProtos$Attachment(
			true);

	static {
		defaultInstance.initFields();
	}

	private HeaderProtos$Attachment(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet
				.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0: {
					done = true;
					break;
				}
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0_ |= 0x00000001;
					key_ = input.readBytes();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					value_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return HeaderProtos.internal_static_com_im_client_struct_Attachment_descriptor;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return HeaderProtos.internal_static_com_im_client_struct_Attachment_fieldAccessorTable
				.ensureFieldAccessorsInitialized(HeaderProtos$Attachment.class, HeaderProtos$Attachment$Builder.class);
	}

	public Parser<HeaderProtos$Attachment> getParserForType() {
		return PARSER;
	}

	private void initFields() {
		key_ = "";
		value_ = ByteString.EMPTY;
	}

	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}

		if (!hasKey()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasValue()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, value_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, value_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public boolean hasKey() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public String getKey() {
		Object ref = key_;
		if (!(ref instanceof String)) {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				key_ = s;
			}
			return s;
		} else {
			return (String) ref;
		}
	}

	public ByteString getKeyBytes() {
		Object ref = key_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			key_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasValue() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public ByteString getValue() {
		return value_;
	}

	public static HeaderProtos$Attachment parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HeaderProtos$Attachment parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static HeaderProtos$Attachment parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HeaderProtos$Attachment parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static HeaderProtos$Attachment parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HeaderProtos$Attachment parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Attachment parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static HeaderProtos$Attachment parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Attachment parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HeaderProtos$Attachment parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Attachment$Builder newBuilder() {
		return HeaderProtos$Attachment$Builder.create();
	}

	public HeaderProtos$Attachment$Builder newBuilderForType() {
		return newBuilder();
	}

	public static HeaderProtos$Attachment$Builder newBuilder(HeaderProtos$Attachment prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public HeaderProtos$Attachment$Builder toBuilder() {
		return newBuilder(this);
	}

	protected HeaderProtos$Attachment$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		HeaderProtos$Attachment$Builder builder = new HeaderProtos$Attachment$Builder(parent);
		return builder;
	}

	public static HeaderProtos$Attachment getDefaultInstance() {
		return defaultInstance;
	}

	public HeaderProtos$Attachment getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

}
