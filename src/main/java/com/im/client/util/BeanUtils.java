/*
 * Converts IM messages between the protobuf-generated IMMessage and the plain IMMessage and Header
 * beans, copying header fields one at a time in each direction. The type and priority fields are
 * one-byte ByteStrings in protobuf but single bytes in the bean. Attachments are a list of key and
 * byte-value pairs in protobuf but a map of strings in the bean. The body is raw bytes in protobuf
 * and a UTF-8 string in the bean.
 */
package com.im.client.util;

import com.google.protobuf.ByteString;
import com.im.client.struct.Header;
import com.im.client.struct.HeaderProtos;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class BeanUtils
{
	public static IMMessage copyPropertiesIMMessage(IMMessageProtos.IMMessage message)
	{
		if(message == null)
			return null;
		
		IMMessage _message = new IMMessage();
		
		Header _header = new Header();
		_header.setCrcCode(message.getHeader().getCrcCode());
		// Only the first byte is kept; if the type is empty, byteAt throws
		// IndexOutOfBoundsException.
		_header.setType(message.getHeader().getType().byteAt(0));
		_header.setFrom(message.getHeader().getFrom());
		_header.setTo(message.getHeader().getTo());
		_header.setGroupId(message.getHeader().getGroupId());
		
		// The attachment map is set only when entries exist. If a key appears twice, the later
		// entry overwrites the earlier one.
		if(message.getHeader().getAttachmentCount() > 0)
		{
			Map<String,String> _map = new HashMap<String,String>();
			for(HeaderProtos.Attachment att : message.getHeader().getAttachmentList())
			{
				_map.put(att.getKey(), att.getValue().toStringUtf8());
			}
			
			_header.setAttachment(_map);
		}

		_header.setPassword(message.getHeader().getPassword());

		// Unlike type, an empty priority is tolerated and simply left unset on the bean.
		if (!message.getHeader().getPriority().isEmpty()) 
		{
			_header.setPriority(message.getHeader().getPriority().byteAt(0));
		}
	
		_header.setMessageId(message.getHeader().getMessageId());
		_header.setSocketType(message.getHeader().getSocketType());
		_header.setMediaType(message.getHeader().getMediaType());
		_header.setCreateTime(message.getHeader().getCreateTime());
		
		// The body bytes are decoded as UTF-8.
		_message.setBody(message.getBody().toStringUtf8());
		_message.setHeader(_header);
		
		return _message;
	}
	
	public static IMMessageProtos.IMMessage copyPropertiesIMMessageProtos(IMMessage message) throws UnsupportedEncodingException
	{
		if(message == null)
			return null;
		
		IMMessageProtos.IMMessage.Builder builder = IMMessageProtos.IMMessage.newBuilder();
		
		HeaderProtos.Header.Builder builder2 = HeaderProtos.Header.newBuilder();
		
		// The bean's byte is wrapped into a one-byte ByteString, the inverse of byteAt(0) in the
		// other direction.
		builder2.setType(ByteString.copyFrom(new byte[]{message.getHeader().getType()}));
		builder2.setCrcCode(message.getHeader().getCrcCode());
		builder2.setFrom(message.getHeader().getFrom());
		builder2.setGroupId(message.getHeader().getGroupId());
		builder2.setTo(message.getHeader().getTo());
		builder2.setSocketType(message.getHeader().getSocketType());
		builder2.setMediaType(message.getHeader().getMediaType());
		builder2.setCreateTime(message.getHeader().getCreateTime());
		builder2.setMessageId(message.getHeader().getMessageId());
		builder2.setPassword(message.getHeader().getPassword());
		// Priority is always written as one byte, so a message whose priority arrived empty comes
		// back with a one-byte value.
		builder2.setPriority(ByteString.copyFrom(new byte[]{message.getHeader().getPriority()}));
		
		// A null or empty map adds no attachment entries.
		if(message.getHeader().getAttachment() != null && message.getHeader().getAttachment().size() > 0)
		{
			for (Map.Entry<String, String> entry : message.getHeader().getAttachment().entrySet())
			{
				HeaderProtos.Attachment.Builder att_builder = HeaderProtos.Attachment.newBuilder();
				att_builder.setKey(entry.getKey());
				// Values are encoded as UTF-8 bytes; this is the overload that declares
				// UnsupportedEncodingException.
				att_builder.setValue(ByteString.copyFrom(entry.getValue(), "UTF-8"));
				builder2.addAttachment(att_builder);
			}
		}
		
		// The body is encoded with UTF-8, matching toStringUtf8 in the reverse conversion.
		builder.setBody(ByteString.copyFrom(message.getBody(), "UTF-8"));
		builder.setHeader(builder2);
		
		return builder.build();
	}
}
