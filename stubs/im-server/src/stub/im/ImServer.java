// Replacement of the push and IM server that com.im.client connects to (for runs and tests): netty + the app's protobuf messages.
package stub.im;

import com.google.protobuf.ByteString;
import com.im.client.MessageType;
import com.im.client.struct.HeaderProtos;
import com.im.client.struct.IMMessageProtos.IMMessage;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.ReplacementServer;

/**
 * Frames are a varint32 length and an IMMessage (header type = one MessageType byte). Login checks
 * the users of the replacement back end: header "from" is the user's hxAccount, "password" is
 * md5 of the md5 password that registration kept; the answer body "0" means success, "-1" not.
 * Heartbeats are answered; chats and pushes are relayed to the logged-in users named in "to"
 * (comma separated); pushes for users not logged in wait for their offline request. It makes no
 * message of its own.
 */
public class ImServer {

    private static final AttributeKey<String> ACCOUNT = AttributeKey.valueOf("account");

    private final EventLoopGroup boss = new NioEventLoopGroup(1);
    private final EventLoopGroup workers = new NioEventLoopGroup();
    private final Channel server;
    private volatile ReplacementServer backEnd;
    private final Map<String, Channel> online = new ConcurrentHashMap<String, Channel>();
    private final Map<String, List<String>> offline = new HashMap<String, List<String>>();
    private final Map<String, Integer> heartbeats = new ConcurrentHashMap<String, Integer>();
    private final Map<String, Integer> logins = new ConcurrentHashMap<String, Integer>();

    private ImServer(int port) throws InterruptedException {
        server = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                        ch.pipeline().addLast(new ProtobufDecoder(IMMessage.getDefaultInstance()));
                        ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                        ch.pipeline().addLast(new ProtobufEncoder());
                        ch.pipeline().addLast(new Session());
                    }
                }).bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free port). */
    public static ImServer start(int port) throws InterruptedException {
        return new ImServer(port);
    }

    /** Takes its users from the back end. */
    public void attach(ReplacementServer backEnd) {
        this.backEnd = backEnd;
        synchronized (offline) {
            offline.clear();
        }
        logins.clear();
        heartbeats.clear();
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    /** Points the app's IM client (application.properties keys, read by AppConfig) at this server. */
    public void applySystemProperties() {
        System.setProperty("chat_server_ip", "127.0.0.1");
        System.setProperty("chat_server_port", String.valueOf(port()));
    }

    public void stop() {
        server.close().syncUninterruptibly();
        boss.shutdownGracefully();
        workers.shutdownGracefully();
    }

    /** The accounts logged in now. */
    public List<String> online() {
        return new ArrayList<String>(online.keySet());
    }

    /** Logins of the account that were let in. */
    public int logins(String account) {
        Integer n = logins.get(account);
        return n == null ? 0 : n;
    }

    /** Heartbeats answered to the account. */
    public int heartbeats(String account) {
        Integer n = heartbeats.get(account);
        return n == null ? 0 : n;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : 9099;
        ReplacementServer backEnd = ReplacementServer.start(httpPort);
        ImServer im = start(imPort);
        im.attach(backEnd);
        System.out.println("Replacement back end and IM server running");
        System.out.println("  server.apiUrl    = " + backEnd.apiUrl());
        System.out.println("  server.serverUrl = " + backEnd.serverUrl());
        System.out.println("  server.omUrl     = " + backEnd.omUrl());
        System.out.println("  chat_server_ip   = 127.0.0.1");
        System.out.println("  chat_server_port = " + im.port());
        Thread.currentThread().join();
    }

    /** Sends a push to the account now, or keeps it for its offline request. */
    private boolean push(String account, String from, String body, IMMessage request) {
        Channel ch = online.get(account);
        if (ch == null) {
            synchronized (offline) {
                List<String> kept = offline.get(account);
                if (kept == null) offline.put(account, kept = new ArrayList<String>());
                kept.add(body);
            }
            return false;
        }
        HeaderProtos.Header.Builder h = header(MessageType.SINGLE_PUSH_RESP, request).setFrom(from).setTo(account);
        ch.writeAndFlush(message(h, body));
        return true;
    }

    // ------------------------------------------------------------------ one connection

    private static HeaderProtos.Header.Builder header(MessageType type, IMMessage request) {
        HeaderProtos.Header.Builder h = request == null ? HeaderProtos.Header.newBuilder().setCrcCode(0xabef0101)
                .setMessageId(System.nanoTime()) : request.getHeader().toBuilder();
        return h.setType(ByteString.copyFrom(new byte[]{type.value()})).setMediaType(request == null ? 0
                : request.getHeader().getMediaType()).clearPassword().setCreateTime(System.currentTimeMillis());
    }

    private static IMMessage message(HeaderProtos.Header.Builder header, String body) {
        return IMMessage.newBuilder().setHeader(header).setBody(ByteString.copyFromUtf8(body)).build();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private final class Session extends SimpleChannelInboundHandler<IMMessage> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, IMMessage msg) {
            HeaderProtos.Header h = msg.getHeader();
            byte type = h.getType().byteAt(0);
            String me = ctx.channel().attr(ACCOUNT).get();
            String body = msg.getBody().toStringUtf8();
            if (type == MessageType.LOGIN_REQ.value()) {
                boolean ok = checks(h.getFrom(), h.getPassword());
                System.out.println("[im] login " + h.getFrom() + (ok ? " ok" : " refused"));
                if (ok) {
                    ctx.channel().attr(ACCOUNT).set(h.getFrom());
                    logins.merge(h.getFrom(), 1, Integer::sum);
                    Channel old = online.put(h.getFrom(), ctx.channel());
                    if (old != null && old != ctx.channel()) old.close();
                }
                ctx.writeAndFlush(message(header(MessageType.LOGIN_RESP, msg), ok ? "0" : "-1"));
                if (!ok) ctx.close();
                return;
            }
            if (me == null) {
                ctx.writeAndFlush(message(header(MessageType.ERROR_RESP, msg), "-1"));
                return;
            }
            if (type == MessageType.HEARTBEAT_REQ.value()) {
                heartbeats.merge(me, 1, Integer::sum);
                ctx.writeAndFlush(message(header(MessageType.HEARTBEAT_RESP, msg), ""));
            } else if (type == MessageType.OFFLINE_REQ.value()) {
                List<String> kept;
                synchronized (offline) {
                    kept = offline.remove(me);
                }
                if (kept == null || kept.isEmpty()) {
                    ctx.writeAndFlush(message(header(MessageType.OFFLINE_RESP, msg), ""));
                } else {
                    for (String b : kept) {
                        ctx.writeAndFlush(message(header(MessageType.OFFLINE_RESP, msg).setTo(me), b));
                    }
                }
            } else if (type == MessageType.SINGLE_CHAT_REQ.value()) {
                Channel to = online.get(h.getTo());
                if (to != null) {
                    to.writeAndFlush(message(header(MessageType.SINGLE_CHAT_RESP, msg).setFrom(me), body));
                }
                System.out.println("[im] chat " + me + " -> " + h.getTo() + (to != null ? "" : " (not logged in)") + ": " + body);
                ctx.writeAndFlush(message(header(MessageType.ANSWER_RESP, msg), to != null ? "1" : "0"));
            } else if (type == MessageType.SINGLE_PUSH_REQ.value()) {
                for (String account : h.getTo().split(",")) {
                    account = account.trim();
                    if (account.isEmpty()) continue;
                    System.out.println("[im] push " + me + " -> " + account + ": " + body);
                    push(account, me, body, msg);
                }
                ctx.writeAndFlush(message(header(MessageType.ANSWER_RESP, msg), "1"));
            } else if (type == MessageType.ANSWER_RESP.value()) {
                System.out.println("[im] answer from " + me + ": " + body);
            } else {
                ctx.writeAndFlush(message(header(MessageType.ERROR_RESP, msg), "-1"));
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String me = ctx.channel().attr(ACCOUNT).get();
            if (me != null && online.remove(me, ctx.channel())) {
                System.out.println("[im] logout " + me);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            System.out.println("[im] " + cause);
            ctx.close();
        }

        private boolean checks(String account, String password) {
            ReplacementServer b = backEnd;
            if (b == null || account == null || password == null) return false;
            for (Map<String, Object> user : b.records("user")) {
                if (account.equals(user.get("hxAccount")) && user.get("pwd") != null
                        && password.equalsIgnoreCase(md5(String.valueOf(user.get("pwd"))))) {
                    return true;
                }
            }
            return false;
        }
    }
}
