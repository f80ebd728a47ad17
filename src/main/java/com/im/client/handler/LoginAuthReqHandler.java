/*
 * Netty inbound handler that runs the login exchange and the offline-message fetch. When the
 * channel becomes active it sends a login request with the credentials held by
 * ConnectionParameter. A login response with body "0" triggers an offline-message request and the
 * login callback; any other body logs out, closes the channel and fires the error callback.
 * Offline responses are acknowledged to the server and then handed to the offline callback, a
 * logout message logs the client out, and other types are forwarded.
 */
package com.im.client.handler;

import com.im.client.CallbackType;
import com.im.client.MessageType;
import com.im.client.callback.DefaultClientCallback;
import com.im.client.compoment.ConnectionParameter;
import com.im.client.core.IMClient;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.BeanUtils;
import com.im.client.util.PacketRequest;
import com.im.client.util.PacketResponse;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.UnsupportedEncodingException;

public class LoginAuthReqHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        final ConnectionParameter parameter=ConnectionParameter.getInstance();
        ctx.writeAndFlush(PacketRequest.getInstance().buildLoginReq(parameter.getFrom(), parameter.getPassword()));
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object msg) throws UnsupportedEncodingException {
        final IMMessageProtos.IMMessage imMessage= (IMMessageProtos.IMMessage)msg;
        if(imMessage.getHeader()!=null){
        	final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
            final byte type=message.getHeader().getType();
            /**
             * 登录返回消息
             */
            if(type==MessageType.LOGIN_RESP.value()){
                // Success is only the exact body "0"; a null or any other body counts as failure.
                if("0".equals(message.getBody())){
                    System.out.println("Login is ok : " +imMessage);
                    final ConnectionParameter parameter=ConnectionParameter.getInstance();
                    //登录成功请求离线信息
                    ctx.writeAndFlush(PacketRequest.getInstance().buildOffLineReq(parameter.getFrom()));
                    DefaultClientCallback.getInstance().getCallback(CallbackType.LOGIN_CALLBACK).process(message);
                }else {
                    System.out.println("login error");
                    IMClient.getClient().loginOut();
					ctx.close();
                    DefaultClientCallback.getInstance().getCallback(CallbackType.ERROR_CALLBACK).process(message);
                }
            }else if(type==MessageType.OFFLINE_RESP.value()){
                /**
                 * 离线信息返回消息
                 */
				final String body=message.getBody();
                System.out.println("Get offline message is ok : " +imMessage+" body "+body);
				// The acknowledgement carries "1" when the offline body has non-blank text and "0"
				// otherwise; for example, "  " becomes "0".
				if(body!=null&&!"".equals(body.trim())){
					message.setBody("1");
				}else {
					message.setBody("0");
				}
				final int mediaType=message.getHeader().getMediaType();

				ctx.writeAndFlush(PacketResponse.getInstance().buildAnswerResponse(message));
				// Media type, type and original body are set back after the acknowledgement is
				// written, so the offline callback gets the values as received.
				message.getHeader().setMediaType(mediaType);
				message.getHeader().setType(type);
				message.setBody(body);
				DefaultClientCallback.getInstance().getCallback(CallbackType.OFFLINE_CALLBACK).process(message);
            }else if(type==MessageType.LOGIN_OUT.value()){
				System.out.println("closed");
				IMClient.getClient().loginOut();
			}else {
				ctx.fireChannelRead(msg);
			}
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        ctx.fireExceptionCaught(cause);
		// The exception is passed on first, then this channel is closed.
		ctx.close();
    }
}
