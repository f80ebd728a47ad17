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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.im.client.struct.Header}
 *
 * <pre>
 * 报文头
 * </pre>
 */
public  final class HeaderProtos$Header extends GeneratedMessage
		implements HeaderProtos$HeaderOrBuilder {
	public static Parser<HeaderProtos$Header> PARSER = new HeaderProtos$Header$1();
	public static final int CRCCODE_FIELD_NUMBER = 1;
	int crcCode_;

	public static final int MESSAGEID_FIELD_NUMBER = 2;
	long messageId_;

	public static final int TYPE_FIELD_NUMBER = 3;
	ByteString type_;

	public static final int MEDIATYPE_FIELD_NUMBER = 4;
	int mediaType_;

	public static final int PRIORITY_FIELD_NUMBER = 5;
	ByteString priority_;

	public static final int FROM_FIELD_NUMBER = 6;
	Object from_;

	public static final int TO_FIELD_NUMBER = 7;
	Object to_;

	public static final int GROUPID_FIELD_NUMBER = 8;
	long groupId_;

	public static final int PASSWORD_FIELD_NUMBER = 9;
	Object password_;

	public static final int SOCKETTYPE_FIELD_NUMBER = 10;
	int socketType_;

	public static final int CREATETIME_FIELD_NUMBER = 11;
	long createTime_;

	public static final int ATTACHMENT_FIELD_NUMBER = 12;
	List<HeaderProtos$Attachment> attachment_;
	private final UnknownFieldSet unknownFields;

	private HeaderProtos$Header(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private HeaderProtos$Header(boolean noInit) {
		this.unknownFields =
				UnknownFieldSet.getDefaultInstance();
	}

	private static final long serialVersionUID = 0L;
	int bitField0_;
	private static final HeaderProtos$Header defaultInstance = new HeaderProtos$Header(true);

	static {
		defaultInstance.initFields();
	}

	private HeaderProtos$Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		int mutable_bitField0_ = 0;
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
				case 13: {
					bitField0_ |= 0x00000001;
					crcCode_ = input.o();
					break;
				}
				case 17: {
					bitField0_ |= 0x00000002;
					messageId_ = input.p();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					type_ = input.readBytes();
					break;
				}
				case 37: {
					bitField0_ |= 0x00000008;
					mediaType_ = input.o();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					priority_ = input.readBytes();
					break;
				}
				case 50: {
					bitField0_ |= 0x00000020;
					from_ = input.readBytes();
					break;
				}
				case 58: {
					bitField0_ |= 0x00000040;
					to_ = input.readBytes();
					break;
				}
				case 65: {
					bitField0_ |= 0x00000080;
					groupId_ = input.p();
					break;
				}
				case 74: {
					bitField0_ |= 0x00000100;
					password_ = input.readBytes();
					break;
				}
				case 85: {
					bitField0_ |= 0x00000200;
					socketType_ = input.o();
					break;
				}
				case 89: {
					bitField0_ |= 0x00000400;
					createTime_ = input.p();
					break;
				}
				case 98: {
					if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
						attachment_ = new ArrayList<HeaderProtos$Attachment>();
						mutable_bitField0_ |= 0x00000800;
					}
					attachment_.add(input.readMessage(HeaderProtos$Attachment.PARSER, extensionRegistry));
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
				attachment_ = Collections.unmodifiableList(attachment_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return HeaderProtos.internal_static_com_im_client_struct_Header_descriptor;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return HeaderProtos.internal_static_com_im_client_struct_Header_fieldAccessorTable
				.ensureFieldAccessorsInitialized(HeaderProtos$Header.class, HeaderProtos$Header$Builder.class);
	}

	public Parser<HeaderProtos$Header> getParserForType() {
		return PARSER;
	}

	private void initFields() {
		crcCode_ = 0;
		messageId_ = 0L;
		type_ = ByteString.EMPTY;
		mediaType_ = 0;
		priority_ = ByteString.EMPTY;
		from_ = "";
		to_ = "";
		groupId_ = 0L;
		password_ = "";
		socketType_ = 0;
		createTime_ = 0L;
		attachment_ = Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}

		if (!hasCrcCode()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasMediaType()) {
			{
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getAttachmentCount(); i++) {
			if (!getAttachment(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.e(1, crcCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.d(2, messageId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, type_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.e(4, mediaType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, priority_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getFromBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeBytes(7, getToBytes());
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.d(8, groupId_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeBytes(9, getPasswordBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.e(10, socketType_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.d(11, createTime_);
		}
		for (int i = 0; i < attachment_.size(); i++) {
			output.writeMessage(12, attachment_.get(i));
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
			size += CodedOutputStream.j(1, crcCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.h(2, messageId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, type_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.j(4, mediaType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, priority_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getFromBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeBytesSize(7, getToBytes());
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.h(8, groupId_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeBytesSize(9, getPasswordBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.j(10, socketType_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.h(11, createTime_);
		}
		for (int i = 0; i < attachment_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(12, attachment_.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public boolean hasCrcCode() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getCrcCode() {
		return crcCode_;
	}

	public boolean hasMessageId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getMessageId() {
		return messageId_;
	}

	public boolean hasType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public ByteString getType() {
		return type_;
	}

	public boolean hasMediaType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getMediaType() {
		return mediaType_;
	}

	public boolean hasPriority() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public ByteString getPriority() {
		return priority_;
	}

	public boolean hasFrom() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public String getFrom() {
		Object ref = from_;
		if (!(ref instanceof String)) {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				from_ = s;
			}
			return s;
		} else {
			return (String) ref;
		}
	}

	public ByteString getFromBytes() {
		Object ref = from_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			from_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasTo() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public String getTo() {
		Object ref = to_;
		if (!(ref instanceof String)) {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				to_ = s;
			}
			return s;
		} else {
			return (String) ref;
		}
	}

	public ByteString getToBytes() {
		Object ref = to_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			to_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasGroupId() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public long getGroupId() {
		return groupId_;
	}

	public boolean hasPassword() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	public String getPassword() {
		Object ref = password_;
		if (!(ref instanceof String)) {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				password_ = s;
			}
			return s;
		} else {
			return (String) ref;
		}
	}

	public ByteString getPasswordBytes() {
		Object ref = password_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			password_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasSocketType() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public int getSocketType() {
		return socketType_;
	}

	public boolean hasCreateTime() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public long getCreateTime() {
		return createTime_;
	}

	public List<HeaderProtos$Attachment> getAttachmentList() {
		return attachment_;
	}

	public List<? extends HeaderProtos$AttachmentOrBuilder>
			getAttachmentOrBuilderList() {
		return attachment_;
	}

	public int getAttachmentCount() {
		return attachment_.size();
	}

	public HeaderProtos$Attachment getAttachment(int index) {
		return attachment_.get(index);
	}

	public HeaderProtos$AttachmentOrBuilder getAttachmentOrBuilder(
			int index) {
		return attachment_.get(index);
	}

	public static HeaderProtos$Header parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HeaderProtos$Header parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static HeaderProtos$Header parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HeaderProtos$Header parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static HeaderProtos$Header parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HeaderProtos$Header parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Header parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static HeaderProtos$Header parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Header parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HeaderProtos$Header parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static HeaderProtos$Header$Builder newBuilder() {
		return HeaderProtos$Header$Builder.create();
	}

	public HeaderProtos$Header$Builder newBuilderForType() {
		return newBuilder();
	}

	public static HeaderProtos$Header$Builder newBuilder(
			HeaderProtos$Header prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public HeaderProtos$Header$Builder toBuilder() {
		return newBuilder(this);
	}

	protected HeaderProtos$Header$Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		HeaderProtos$Header$Builder builder = new HeaderProtos$Header$Builder(parent);
		return builder;
	}

	public static HeaderProtos$Header getDefaultInstance() {
		return defaultInstance;
	}

	public HeaderProtos$Header getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

}
