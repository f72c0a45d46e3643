#!/usr/bin/env python3
"""Stand-in for the cloud-play access server and its streaming server (com.zallevan.client.*).

HTTP (default port 18920), the paths the string resources name (access_url_pro_cluster +
access_app_pro_cluster + api_*, trace_url + api_trace_upload):
  /app/api/init                 entry config: platform, env, resUrl
  /app/api/join_queue           join the queue of a package: queueIndex (people ahead), queueToken
  /app/api/queue_get            poll: one place forward per poll
  /app/api/queue_token_check    is a queue token valid and at the front
  /app/api/queue_refuse         give up a turn; /app/api/queue_quit  leave the queue
  /app/api/start                start a session: roomSession, roomPlayerSession, external address
                                (127.0.0.1, aport = the stream port below), maxTrialTime
  /app/api/state_query          is the room ready
  /app/api/open_streaming       open the stream of a room; /app/api/join  join a room
  /app/api/batchStorage         save the app's storage; /app/api/download_backup_files  its URL
  /files/backup_<pkg>.tar       the backup: a small tar made with tarfile (data/local/..., data/data/...)
  /trace/api/trace_upload/<project>/<day>   session trace upload (kept in memory)
  /ip                           the caller's external address
  /res/<platform>/<env>/profiles/boxstream/android_<name>.json   stream profiles
Replies are {"code":1,"data":...} or {"code":0,"message":...}.

Streaming (TCP, port 18921 unless --stream-port): JSON lines. The client says
{"type":"hello","roomSession","token"}; the server answers {"type":"ready","slot","video"} and
keeps every line the client sends.

For tests: a package name containing "refuse", or one listed by /debug/refuse?pkg=..., is refused
at join_queue with code 0 (the client reports 110002); /debug/push?roomSession=..&data=.. sends
an extend-channel message down a room's stream; /debug/received?roomSession=.. lists the lines
the client sent. Queue and sessions live in memory.

Run: python3 stubs/cloud/server.py [--port 18920] [--stream-port 18921] [--queue-ahead 2]
"""
import argparse
import io
import json
import socketserver
import tarfile
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

LOCK = threading.Lock()
QUEUE = {}       # queueToken -> {"pkg", "user", "ahead"}
REFUSED = set()  # package names refused at join_queue
ROOMS = {}       # roomSession -> {"pkg", "user", "token", "polls", "received": [], "conn": socket}
TRACES = []
ARGS = None


def ok(data, **extra):
    body = {"code": 1, "message": "ok", "data": data}
    body.update(extra)
    return body


def fail(message, code=0):
    return {"code": code, "message": message, "data": None}


def room_reply(room_id):
    room = ROOMS[room_id]
    return ok({
        "roomSession": room_id,
        "roomPlayerSession": room["token"],
        "external": {"address": "127.0.0.1", "aport": ARGS.stream_port, "atype": 1},
        "maxTrialTime": ARGS.trial_seconds,
        "buildDevice": "standin",
    }, jobStatus="1", reconnectionFlag=0)


def queue_reply(token):
    entry = QUEUE[token]
    return ok({"queueIndex": entry["ahead"], "queueToken": token, "optimalType": ""})


def backup_tar(pkg):
    buf = io.BytesIO()
    files = {
        "data/local/tmp/cache.bin": b"local cache that a restore leaves out\n",
        "data/data/%s/shared_prefs/settings.xml" % pkg:
            b"<?xml version='1.0'?><map><int name='level' value='7'/></map>\n",
        "sdcard/Android/data/%s/files/save.dat" % pkg: b"save slot 1\n",
    }
    with tarfile.open(fileobj=buf, mode="w") as tar:
        for name, data in files.items():
            info = tarfile.TarInfo(name)
            info.size = len(data)
            info.mtime = int(time.time())
            tar.addfile(info, io.BytesIO(data))
    return buf.getvalue()


class Api(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def params(self):
        url = urlparse(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        if raw and "json" in (self.headers.get("Content-Type") or ""):
            try:
                q["_json"] = json.loads(raw.decode("utf-8"))
            except ValueError:
                pass
        elif raw:
            q.update({k: v[-1] for k, v in parse_qs(raw.decode("utf-8"), keep_blank_values=True).items()})
        return url.path, q

    def send(self, status, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = None

    def do_GET(self):
        path, q = self.params()
        user = self.headers.get("phone_id", "")
        host = "http://%s" % (self.headers.get("Host") or "localhost:%d" % ARGS.port)
        try:
            status, body, ctype = 200, self.route(path, q, user, host), None
            if isinstance(body, tuple):
                status, body, ctype = body
        except Exception as e:  # a bad request answers 400 with the reason
            status, body, ctype = 400, fail(str(e)), None
        self.send(status, body, ctype or "application/json; charset=utf-8")

    def route(self, path, q, user, host):
        api = path[len("/app/api/"):] if path.startswith("/app/api/") else None
        pkg = q.get("pkg", "")
        with LOCK:
            if api == "init":
                return ok({"platform": "android", "env": "pro_cluster", "resUrl": host + "/res"})
            if api == "join_queue":
                if not pkg:
                    return fail("pkg is required")
                if "refuse" in pkg or pkg in REFUSED or q.get("refuse") == "1":
                    return fail("queue refused for " + pkg)
                token = uuid.uuid4().hex
                ahead = ARGS.queue_ahead + sum(1 for e in QUEUE.values() if e["pkg"] == pkg)
                QUEUE[token] = {"pkg": pkg, "user": user, "ahead": ahead}
                return queue_reply(token)
            if api == "queue_get":
                mine = [t for t, e in QUEUE.items() if e["pkg"] == pkg and e["user"] == user]
                if not mine:
                    return fail("not in queue")
                token = mine[-1]
                QUEUE[token]["ahead"] = max(0, QUEUE[token]["ahead"] - 1)
                return queue_reply(token)
            if api == "queue_token_check":
                entry = QUEUE.get(q.get("queueToken", ""))
                return ok(bool(entry) and entry["ahead"] == 0)
            if api in ("queue_refuse", "queue_quit"):
                for t in [t for t, e in QUEUE.items() if e["pkg"] == pkg and e["user"] == user]:
                    del QUEUE[t]
                return ok(True)
            if api == "start":
                if not pkg:
                    return fail("pkg is required")
                token = q.get("queueToken", "")
                if token:
                    entry = QUEUE.pop(token, None)
                    if entry is None or entry["ahead"] > 0:
                        return fail("queue token is not valid")
                room = "room-" + uuid.uuid4().hex[:12]
                ROOMS[room] = {"pkg": pkg, "user": user, "token": uuid.uuid4().hex, "polls": 0,
                               "received": [], "conn": None}
                return room_reply(room)
            if api == "state_query":
                room = ROOMS.get(q.get("roomSession", ""))
                if room is None:
                    return fail("no such room")
                room["polls"] += 1
                return ok("true")
            if api in ("open_streaming", "join"):
                room_id = q.get("roomSession", "")
                if room_id not in ROOMS:
                    return fail("no such room")
                return room_reply(room_id) if api == "join" else ok(True)
            if api == "batchStorage":
                return ok("true") if q.get("roomSession", "") in ROOMS else fail("no such room")
            if api == "download_backup_files":
                if not pkg:
                    return fail("pkg is required")
                return ok("%s/files/backup_%s.tar" % (host, pkg))
        if path.startswith("/files/backup_") and path.endswith(".tar"):
            return 200, backup_tar(path[len("/files/backup_"):-len(".tar")]), "application/x-tar"
        if path.startswith("/trace/api/trace_upload/"):
            TRACES.append({"path": path, "body": q.get("_json")})
            return ok(True)
        if path == "/ip":
            return 200, (self.client_address[0] + "\n").encode(), "text/plain"
        if path.startswith("/res/") and path.endswith(".json"):
            name = path.rsplit("/", 1)[-1][len("android_"):-len(".json")]
            return ok({"name": name, "video": {"width": 720, "height": 1280, "fps": 30, "bitrate": 2000}})
        if path == "/debug/refuse":
            with LOCK:
                REFUSED.add(q.get("pkg", ""))
            return ok(sorted(REFUSED))
        if path == "/debug/push":
            with LOCK:
                room = ROOMS.get(q.get("roomSession", "")) or (list(ROOMS.values())[-1] if ROOMS else None)
            if room is None or room["conn"] is None:
                return fail("no stream for that room")
            line = json.dumps({"type": q.get("type", "extend"), "data": q.get("data", "")}) + "\n"
            room["conn"].sendall(line.encode("utf-8"))
            return ok(True)
        if path == "/debug/received":
            with LOCK:
                room = ROOMS.get(q.get("roomSession", "")) or (list(ROOMS.values())[-1] if ROOMS else None)
                return ok(list(room["received"]) if room else [])
        return 404, fail("no such path " + path), None


Api.do_POST = Api.do_GET


class Stream(socketserver.StreamRequestHandler):
    def handle(self):
        room = None
        for raw in self.rfile:
            try:
                msg = json.loads(raw.decode("utf-8"))
            except ValueError:
                continue
            if room is None and msg.get("type") == "hello":
                with LOCK:
                    room = ROOMS.get(msg.get("roomSession", ""))
                    if room is None or room["token"] != msg.get("token"):
                        self.wfile.write(b'{"type":"error","code":1003,"message":"bad room or token"}\n')
                        return
                    room["conn"] = self.connection
                ready = {"type": "ready", "message": "playing",
                         "slot": {"id": 0, "uid": room["user"] or "player", "token": room["token"],
                                  "admin": True, "permissions": 7, "devType": "phone"},
                         "video": {"width": 720, "height": 1280, "orientation": 1}}
                self.wfile.write((json.dumps(ready) + "\n").encode("utf-8"))
            elif room is not None:
                with LOCK:
                    room["received"].append(msg)
                if msg.get("type") == "quit":
                    break
        if room is not None:
            with LOCK:
                if room.get("conn") is self.connection:
                    room["conn"] = None


class StreamServer(socketserver.ThreadingMixIn, socketserver.TCPServer):
    allow_reuse_address = True
    daemon_threads = True


def main():
    global ARGS
    parser = argparse.ArgumentParser(description="cloud-play access server stand-in")
    parser.add_argument("--port", type=int, default=18920)
    parser.add_argument("--stream-port", type=int, default=0, help="default: --port + 1")
    parser.add_argument("--queue-ahead", type=int, default=2, help="places ahead of a new joiner")
    parser.add_argument("--trial-seconds", type=int, default=1800)
    ARGS = parser.parse_args()
    if not ARGS.stream_port:
        ARGS.stream_port = ARGS.port + 1
    stream = StreamServer(("127.0.0.1", ARGS.stream_port), Stream)
    threading.Thread(target=stream.serve_forever, daemon=True).start()
    httpd = ThreadingHTTPServer(("127.0.0.1", ARGS.port), Api)
    httpd.daemon_threads = True
    print("cloud stand-in on http://127.0.0.1:%d (stream %d)" % (ARGS.port, ARGS.stream_port), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
