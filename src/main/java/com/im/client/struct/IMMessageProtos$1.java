package com.im.client.struct;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class IMMessageProtos$1
  implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
  {
    IMMessageProtos.descriptor = root;
    IMMessageProtos.internal_static_com_im_client_struct_IMMessage_descriptor = IMMessageProtos.getDescriptor().getMessageTypes().get(0);
    IMMessageProtos.internal_static_com_im_client_struct_IMMessage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(IMMessageProtos.internal_static_com_im_client_struct_IMMessage_descriptor, new String[] { "Header", "Body" });
    return null;
  }
}
