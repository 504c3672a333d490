// Stand-in for the DingTalk robot, which can't be reached here: listens on 127.0.0.1:8090,
// prints each message posted to it and answers as the robot does.
public class DingTalkRobot {
    public static void main(String[] args) throws Exception {
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 8090), 0);
        server.createContext("/", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes()));
            // Answers ok to every path and body, whereas the real robot rejects an unknown access
            // token.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("{\"errcode\":0,\"errmsg\":\"ok\"}".getBytes());
            exchange.close();
        });
        server.start();
    }
}
