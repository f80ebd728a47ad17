/*
 * Netty inbound handler that keeps the connection alive from the client side. Heartbeat responses
 * reset a miss counter, and other messages are forwarded. Idle events drive the rest: a write-idle
 * sends a heartbeat request, and repeated read-idles count up until the limit is reached, after
 * which the client's connect is called.
 */
package com.im.client.handler;

import com.im.client.MessageType;
import com.im.client.core.IMClient;
import com.im.client.struct.HeaderProtos;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.PacketRequest;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.atomic.AtomicInteger;

public class HeartBeatReqHandler extends SimpleChannelInboundHandler<Object> {

	/**
	 * Read-idle events seen since the last heartbeat response, kept per handler instance.
	 */
	private AtomicInteger unRecPingTimes=new AtomicInteger(0);
	private static final int MAX_UN_REC_PONG_TIMES = 3;
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object msg) {

		//心跳消息
		final HeaderProtos.Header header=((IMMessageProtos.IMMessage)msg).getHeader();
		if(header!=null){
			byte a=header.getType().byteAt(0);
			System.out.println("received server heartBeat :"+a);
			if(a==MessageType.HEARTBEAT_RESP.value()){
				unRecPingTimes.set(0);
			}else{
				ctx.fireChannelRead(msg);
			}
		}
	}

	
	
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		ctx.fireExceptionCaught(cause);
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		System.out.println("client heart user event");
		// Events that are not IdleStateEvent are dropped, not forwarded.
		if(evt instanceof IdleStateEvent) {
			IdleStateEvent idleEvent=(IdleStateEvent)evt;
			if (idleEvent.state() == IdleState.READER_IDLE) {// 长时间读超时：
				System.out.println("接受服务器心跳包超时");

				// With a limit of 3, the first three read-idles raise the count to 1, 2 and 3; the
				// fourth calls connect instead.
				if (unRecPingTimes.get() >= MAX_UN_REC_PONG_TIMES) {
					System.out.println("接受服务器心跳包超时，开始重连server...");
					IMClient.getClient().connect();
				} else {
					unRecPingTimes.incrementAndGet();
				}
			} else if (idleEvent.state() == IdleState.WRITER_IDLE) {// 长时间写超时：
				System.out.println("===客户端===(WRITER_IDLE 写超时)");
				ctx.writeAndFlush(PacketRequest.getInstance().buildHeatBeatReq());
			}
		}
	}
}
