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
import java.io.ObjectStreamException;

public final class IMMessageProtos$IMMessage extends GeneratedMessage
  implements IMMessageProtos$IMMessageOrBuilder
{
  int bitField0_;
  public static final int HEADER_FIELD_NUMBER = 1;
  HeaderProtos$Header header_;
  public static final int BODY_FIELD_NUMBER = 2;
  
  public static final Descriptors.Descriptor
    getDescriptor()
  {
    return IMMessageProtos.internal_static_com_im_client_struct_IMMessage_descriptor;
  }
  
  protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable()
  {
    return IMMessageProtos.internal_static_com_im_client_struct_IMMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(IMMessageProtos$IMMessage.class, IMMessageProtos$IMMessage$Builder.class);
  }
  ByteString body_;
  public boolean hasHeader()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  private void initFields()
  {
    this.header_ = HeaderProtos$Header.getDefaultInstance();
    this.body_ = ByteString.EMPTY;
  }
  
  public static IMMessageProtos$IMMessage$Builder newBuilder()
  {
    return IMMessageProtos$IMMessage$Builder.create();
  }
  
  public HeaderProtos$Header getHeader()
  {
    return this.header_;
  }
  
  private static final long serialVersionUID = 0L;
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.header_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, this.body_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public boolean hasBody()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.header_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, this.body_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private IMMessageProtos$IMMessage(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  private IMMessageProtos$IMMessage(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public ByteString getBody()
  {
    return this.body_;
  }
  
  private IMMessageProtos$IMMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try
    {
      initFields();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      while (!done)
      {
        try
        {
          try
          {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag)
            {
            case 0: 
              done = true;
              break;
            default: 
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
              done = true;
              break;
            case 10: 
              HeaderProtos$Header$Builder subBuilder = null;
              if ((this.bitField0_ & 0x1) == 1) {
                subBuilder = this.header_.toBuilder();
              }
              this.header_ = input.readMessage(HeaderProtos$Header.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.header_);
                this.header_ = subBuilder.buildPartial();
              }
              this.bitField0_ |= 1;
              break;
            case 18: 
              this.bitField0_ |= 2;
              this.body_ = input.readBytes();
            }
          }
          catch (InvalidProtocolBufferException e)
          {
            throw e.setUnfinishedMessage(this);
          }
          catch (IOException e)
          {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
          }
        }
        catch (Throwable e)
        {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
          throw e;
        }
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public static Parser<IMMessageProtos$IMMessage> PARSER = new IMMessageProtos$IMMessage$1();
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;
  
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    if (!hasHeader())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getHeader().isInitialized())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public HeaderProtos$HeaderOrBuilder getHeaderOrBuilder()
  {
    return this.header_;
  }
  
  public static IMMessageProtos$IMMessage$Builder newBuilder(IMMessageProtos$IMMessage prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public IMMessageProtos$IMMessage getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public Parser<IMMessageProtos$IMMessage> getParserForType()
  {
    return PARSER;
  }
  
  private byte memoizedIsInitialized = -1;
  
  protected IMMessageProtos$IMMessage$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    return new IMMessageProtos$IMMessage$Builder(parent);
  }
  
  public static IMMessageProtos$IMMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static IMMessageProtos$IMMessage parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public IMMessageProtos$IMMessage$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public IMMessageProtos$IMMessage$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static IMMessageProtos$IMMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  private static final IMMessageProtos$IMMessage defaultInstance = new IMMessageProtos$IMMessage(true);
  
  static
  {
    defaultInstance.initFields();
  }
  
  public static IMMessageProtos$IMMessage getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static IMMessageProtos$IMMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
