// Stand-in for the app's backend: starts it on this machine, e.g. `java -cp ... server.Main 8088` (port 0: a free one).
package server;

public class Main {
    public static void main(String[] args) throws Exception {
        String url = Server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Pellara stand-in backend at " + url + " (point the app at it with -Dpellara.api.url=" + url
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + Server.outsidePort() + ")");
    }
}
