package com.im.client.struct;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class IMMessageProtos {
  static Descriptors.Descriptor internal_static_com_im_client_struct_IMMessage_descriptor;
  static GeneratedMessage.FieldAccessorTable internal_static_com_im_client_struct_IMMessage_fieldAccessorTable;
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = { "" };
    IMMessageProtos$1 assigner = new IMMessageProtos$1();
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
           HeaderProtos.getDescriptor(), 
        }, assigner);
  }
  
  private IMMessageProtos() {
  }
  
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
}
