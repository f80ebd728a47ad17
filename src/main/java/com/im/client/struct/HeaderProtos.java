package com.im.client.struct;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public  final class HeaderProtos {

	private HeaderProtos() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static Descriptors.Descriptor internal_static_com_im_client_struct_Attachment_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_com_im_client_struct_Attachment_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_com_im_client_struct_Header_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_com_im_client_struct_Header_fieldAccessorTable;
	static Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = { "" };
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[] {  },
				new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
						descriptor = root;
						internal_static_com_im_client_struct_Attachment_descriptor = getDescriptor().getMessageTypes().get(0);
						internal_static_com_im_client_struct_Attachment_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_im_client_struct_Attachment_descriptor,
								new String[] { "Key", "Value", });
						internal_static_com_im_client_struct_Header_descriptor = getDescriptor().getMessageTypes().get(1);
						internal_static_com_im_client_struct_Header_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_im_client_struct_Header_descriptor,
								new String[] { "", "MessageId", "Type", "MediaType", "Priority", "From", "", "GroupId", "Password", "SocketType", "CreateTime", "Attachment", });
						return null;
					}
				});
	}
}
