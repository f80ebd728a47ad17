/*
 * Opens a TCP connection to the chat server whose host and port come from AppConfig, builds a
 * Netty pipeline for length-prefixed protobuf messages, and passes the channel to ChatManager.
 * connect blocks the calling thread until the channel closes. When it returns, successfully or
 * not, it schedules another connect after the configured delay, unless loginOut has cleared the
 * login flag. Retries run on a one-thread scheduled executor, so each retry holds that thread
 * until its own connection closes.
 */
package com.im.client.core;

import com.im.client.handler.AnswerReqHandler;
import com.im.client.handler.ChatReqHandler;
import com.im.client.handler.ErrorReqHandler;
import com.im.client.handler.HeartBeatReqHandler;
import com.im.client.handler.LoginAuthReqHandler;
import com.im.client.handler.PushReqHandler;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.AppConfig;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 即时通讯客户端业务操作类
 *
 */
public class IMClient {

	/**
	 * Starts as true, so reconnecting stays on until loginOut is called.
	 */
	private AtomicBoolean isLogin = new AtomicBoolean(true);

	/**
	 * A single thread, so retries run one after another and never overlap.
	 */
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	private String host = AppConfig.getInstance().getProertiesValue("chat_server_ip");

	/**
	 * Read when the instance is built; a missing or non-numeric port value throws
	 * NumberFormatException.
	 */
	private int port = Integer.valueOf(AppConfig.getInstance().getProertiesValue("chat_server_port"));

	/**
	 * Timeout values passed to IdleStateHandler below.
	 */
	private final static int readerIdleTimeSeconds = 30;// 读操作空闲30秒
	private final static int writerIdleTimeSeconds = 30;// 写操作空闲30秒
	private final static int allIdleTimeSeconds = 100;// 读写全部空闲100秒

	IMClient() {

	}

	public static IMClient getClient() {
		return IMClientHolder.client;
	}

	/**
	 * 连接服务器信息
	 * 
	 * @throws Exception
	 */
	public void connect() throws Exception {
		Bootstrap bootstrap = new Bootstrap();
		EventLoopGroup group = new NioEventLoopGroup();
		try {
			// TCP_NODELAY sends small messages without Nagle delay, and a connect attempt fails
			// after 3000 ms.
			bootstrap.group(group).channel(NioSocketChannel.class).remoteAddress(this.host, this.port)
					.option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000)
					.handler(new ChannelInitializer<SocketChannel>() {
						@Override
						protected void initChannel(SocketChannel ch) {
							// 编解码器、空闲检测及业务处理器
							ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
							// Order matters: inbound bytes are first split on their varint32
							// length prefix and only then parsed as IMMessage; outbound messages
							// are serialized, then given the prefix.
							ch.pipeline().addLast(new ProtobufDecoder(IMMessageProtos.IMMessage.getDefaultInstance()));
							ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
							ch.pipeline().addLast(new ProtobufEncoder());
							// Idle events from this handler travel to the handlers added after it,
							// starting with HeartBeatReqHandler.
							ch.pipeline().addLast("ping", new IdleStateHandler(readerIdleTimeSeconds,
									writerIdleTimeSeconds, allIdleTimeSeconds, TimeUnit.SECONDS));
							ch.pipeline().addLast("HeartBeatHandler", new HeartBeatReqHandler());
							ch.pipeline().addLast("LoginAuthHandler", new LoginAuthReqHandler());
							ch.pipeline().addLast("PushReqHandler", new PushReqHandler());
							ch.pipeline().addLast("AnswerReqHandler", new AnswerReqHandler());
							ch.pipeline().addLast("ChatReqHandler", new ChatReqHandler());
							ch.pipeline().addLast("ErrorReqHandler", new ErrorReqHandler());
						}
					});

			// 发起连接并等待通道关闭
			Channel channel = bootstrap.connect().sync().channel();
			// Passed on before blocking, so other threads can send through ChatManager while this
			// thread waits.
			ChatManager.getInstance().setChannel(channel);
			// Blocks until the connection closes, by the server, by an error or by
			// ChatManager.close.
			channel.closeFuture().sync();
		} catch (Exception e) {
			// Connect failures such as the 3000 ms timeout end up here too, and the finally block
			// still runs, so a failed attempt also schedules a retry.
			throw new Exception(e);
		} finally {
			// Each connect creates its own event loop group, so it must be shut down here to free
			// its threads before the next attempt.
			group.shutdownGracefully();
			System.out.println("close.....");
			// 所有资源释放掉之后，清空资源，再次发起重连操作
			if (isLogin.get()) {
				// The delay is re-read in seconds on every attempt, e.g. "5" waits five seconds
				// before calling connect again.
				executor.execute(new Runnable() {
					public void run() {
						try {
							TimeUnit.SECONDS
									.sleep(Integer.valueOf(AppConfig.getInstance().getProertiesValue("reconnect_delay")));
							connect();// 发起重连操作
						} catch (Exception e) {
							System.out.println("run......exception.....");
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	public void loginOut() {
		// Only stops future reconnects; closing the channel is left to ChatManager.close.
		isLogin.set(false);
	}
}
