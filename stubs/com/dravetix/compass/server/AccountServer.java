// Stand-in for the app's unreachable account server (api.compass-service.example): users kept in memory.
package com.dravetix.compass.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * POST routes with JSON bodies; each answer is {"code":…,"message":…,"data":…}, code 200 on
 * success, 900 when the "token" header names no login. It holds no paid orders.
 */
public class AccountServer {
    private static final int OK = 200;
    private static final int REFUSED = 400;
    private static final int EXPIRED = 900;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();

    /** Request body fields of every route. */
    private static class Body {
        String userName;
        String password;
        String orderNo;
        String content;
    }

    private static class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static class LoginVO {
        final String userName;
        final String token;
        final List<Object> userFeatures = new ArrayList<>();

        LoginVO(String userName, String token) {
            this.userName = userName;
            this.token = token;
        }
    }

    private interface Route {
        Reply answer(Body body, String user);
    }

    private AccountServer(HttpServer server) {
        this.server = server;
        route("/user/register", (body, user) -> {
            if (passwords.containsKey(body.userName)) {
                return new Reply(REFUSED, "用户名已存在", null);
            }
            passwords.put(body.userName, body.password);
            return new Reply(OK, "注册成功", login(body.userName));
        });
        route("/user/login", (body, user) -> {
            String password = passwords.get(body.userName);
            if (password == null || !password.equals(body.password)) {
                return new Reply(REFUSED, "用户名或密码错误", null);
            }
            return new Reply(OK, "登录成功", login(body.userName));
        });
        route("/user/deleteUserBySelf", (body, user) -> {
            if (user == null) {
                return expired();
            }
            if (!passwords.get(user).equals(body.password)) {
                return new Reply(REFUSED, "密码错误", null);
            }
            passwords.remove(user);
            tokens.values().removeIf(user::equals);
            return new Reply(OK, "账号已注销", null);
        });
        route("/order/mergeFeatureFromOrder", (body, user) ->
                user == null ? expired() : new Reply(REFUSED, "未查询到该订单的支付信息", null));
        route("/feedback", (body, user) -> {
            if (body.content == null || body.content.trim().isEmpty()) {
                return new Reply(REFUSED, "反馈内容不能为空", null);
            }
            feedbacks.add(body.content);
            return new Reply(OK, "反馈成功", null);
        });
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static AccountServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AccountServer accountServer = new AccountServer(http);
        http.start();
        return accountServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private LoginVO login(String userName) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        return new LoginVO(userName, token);
    }

    private static Reply expired() {
        return new Reply(EXPIRED, "登录信息过期，请重新登录", null);
    }

    private void route(String path, Route route) {
        server.createContext(path, exchange -> answer(exchange, route));
    }

    private synchronized void answer(HttpExchange exchange, Route route) throws IOException {
        Body body;
        try (InputStream in = exchange.getRequestBody()) {
            body = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Body.class);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Reply reply = route.answer(body == null ? new Body() : body, token == null ? null : tokens.get(token));
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }
}
