#!/usr/bin/env python3
"""Stand-in for the platform's backend (the api_server, pay_server and invate_server string
resources: http://localhost:18917/, .../pay/ and .../cs/), for local runs and tests.

    python3 stubs/backend/server.py [--port 18917]

Standard library only. State lives in memory, seeded from data.json next to this file. Every
API answer has the wire form {"status": {"succeed": 1|0, "error_description": "..."}, "data": ...}
with `data` shaped like the bean the app's ApiService method parses (JSON key = bean field name).
It also serves plain H5/legal pages, game APKs built in memory, PNG images, uploaded files and
the remote download toggle. One line is logged per request; every verification code it issues
is printed as `CODE <phone> <code>`.
"""
import base64, email.parser, email.policy, hashlib, io, json, os, random, re, struct, sys, threading
import time, zipfile, zlib
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse, unquote

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()


class Fail(Exception):
    pass


def need(cond, msg):
    if not cond:
        raise Fail(msg)


# ---------------------------------------------------------------- state

def load_state():
    d = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
    s = dict(d)
    s['users'] = {u['id']: dict(u, token='', avatar='', real_name='', identity_card='', qq='',
                                sign_dates=[], taked=set(), done=set(), integral_log=list(u.get('integral_log', [])),
                                coin_log=list(u.get('coin_log', [])))
                  for u in d['users']}
    s['games'] = {g['id']: g for g in d['games']}
    s['gifts'] = {g['id']: dict(g, claims={}) for g in d['gifts']}
    s['vouchers'] = {v['id']: dict(v, received={}) for v in d['vouchers']}
    s['alts'] = {a['id']: dict(a, recycled=False, recycled_time='') for a in d['alts']}
    s['comments'] = [dict(c, likes_by=set(), replies=[], pics=[]) for c in d['comments']]
    s['questions'] = [dict(q) for q in d['questions']]
    s['trades'] = {t['id']: dict(t, shots=[]) for t in d['trades']}
    s['messages'] = {m['id']: dict(m, read=set(), deleted=set()) for m in d['messages']}
    s['notices'] = {n['id']: dict(n, read=set()) for n in d['notices']}
    for g in s['shop']['gifts']:
        g['claims'] = {}
    s.update(tokens={}, codes={}, collects={}, reserves={}, trade_collects={}, video_likes={},
             rebates={}, feedback=[], orders=[], uploads={}, tags_saved={}, seq=[20000])
    return s


S = None


def nid():
    S['seq'][0] += 1
    return str(S['seq'][0])


def day(offset_days=0, hour=None):
    t = datetime.now() - timedelta(days=offset_days)
    if hour is not None:
        t = t.replace(hour=hour, minute=0, second=0)
    return t


def fmt(t):
    # the app reads most time fields as unix seconds (Long.decode(...) * 1000); the few it shows
    # as they come get text instead (stamp, below)
    return str(int(t.timestamp()))


def stamp(secs, form='%Y-%m-%d %H:%M:%S'):
    # seconds kept in the state, as the text a screen shows without formatting it
    return datetime.fromtimestamp(int(secs)).strftime(form)


def ymd(t):
    return t.strftime('%Y-%m-%d')


def epoch(t):
    return int(t.timestamp())


# ---------------------------------------------------------------- request helpers

class Req:
    def __init__(self, p, files, headers, base):
        self.p, self.files, self.headers, self.base = p, files, headers, base

    def get(self, k, default=''):
        v = self.p.get(k, default)
        return default if v is None else v

    def s(self, k, default=''):
        v = self.get(k, default)
        return v if isinstance(v, str) else json.dumps(v) if isinstance(v, (dict, list)) else str(v)

    def i(self, k, default=0):
        try:
            return int(float(self.get(k, default)))
        except (TypeError, ValueError):
            return default

    def page(self):
        pg = self.get('pagination', None)
        if isinstance(pg, str):
            try:
                pg = json.loads(pg)
            except ValueError:
                pg = None
        pg = pg if isinstance(pg, dict) else {}
        page = int(pg.get('page') or self.i('page', 1) or 1)
        count = int(pg.get('count') or self.i('pageSize', 0) or self.i('count', 0) or 10)
        return max(page, 1), max(count, 1)


def unwrap(v, want_json):
    """Values sent as <random prefix> + base64(text): strip the prefix and decode."""
    if not isinstance(v, str):
        return None
    for i in range(0, min(len(v), 64)):
        tail = v[i:]
        if len(tail) % 4:
            continue
        try:
            txt = base64.b64decode(tail, validate=True).decode('utf-8')
        except Exception:
            continue
        if want_json:
            try:
                obj = json.loads(txt)
                if isinstance(obj, dict):
                    return obj
            except ValueError:
                pass
        elif re.fullmatch(r'\+?\d{5,15}', txt):
            return txt
    return None


def parse_body(raw, ctype):
    p, files = {}, {}
    ctype = ctype or ''
    if 'multipart/' in ctype:
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + raw)
        for part in msg.iter_parts():
            name = part.get_param('name', header='content-disposition')
            fname = part.get_filename()
            data = part.get_payload(decode=True) or b''
            if fname is not None:
                files.setdefault(name, []).append((fname, data))
            else:
                p[name] = data.decode('utf-8', 'replace')
    elif raw.strip():
        text = raw.decode('utf-8', 'replace')
        try:
            obj = json.loads(text)
            if isinstance(obj, dict):
                p.update(obj)
        except ValueError:
            p.update({k: v[-1] for k, v in parse_qs(text, keep_blank_values=True).items()})
    # values packed as prefix+base64 (register, forget password, one-key login, phone numbers)
    if isinstance(p.get('data'), str):
        inner = unwrap(p['data'], True)
        if inner:
            p.update(inner)
    if isinstance(p.get('mobile'), str) and not re.fullmatch(r'\+?\d{5,15}', p['mobile']):
        m = unwrap(p['mobile'], False)
        if m:
            p['mobile'] = m
    return p, files


def me(q, required=True):
    uid = q.s('member_id') or q.s('user_id')
    tok = q.headers.get('token') or q.s('token')
    if not uid and tok in S['tokens']:
        uid = S['tokens'][tok]
    u = S['users'].get(uid)
    if u and tok and tok in S['tokens'] and S['tokens'][tok] != uid:
        u = None
    if required:
        need(u is not None, '请先登录')
    return u


def paged(items, q):
    page, count = q.page()
    chunk = items[(page - 1) * count: page * count]
    return chunk, {'total': len(items), 'count': count, 'more': 1 if page * count < len(items) else 0}


def img(q, name):
    return '%simg/%s.png' % (q.base, name)


def search_hit(text, kw):
    return not kw or kw.lower() in (text or '').lower()


# ---------------------------------------------------------------- views of the state

def gname(g):
    return g['name'] + (('(' + g['branch'] + ')') if g.get('branch') else '')


def game_view(q, g, u=None):
    gid = g['id']
    cats = [c for c in S['categories'] if c['id'] in g['cats']]
    tags = [t for t in S['tags'] if t['id'] in g['tags']]
    # the screens show game_classify_type as the game's kind
    kind = next((c['name'] for c in S['categories'] if c['id'] == g['classify_type']), '')
    started = day(g['started_days_ago'], 10)
    image = {'thumb': img(q, 'game_' + gid), 'source': img(q, 'game_' + gid)}
    url = {'android_url': '%sapk/%s.apk' % (q.base, gid), 'ios_url': ''}
    size = {'android_size': g['size'], 'ios_size': g['size']}
    uid = u['id'] if u else ''
    reserved = uid in S['reserves'].get(gid, set())
    comments = [c for c in S['comments'] if c['game_id'] == gid]
    kf = [k for k in S['kaifu'] if k['game_id'] == gid]
    return {
        'game_id': gid, 'id': gid, 'maiyou_gameid': gid, 'gameid': gid, 'cp_game_id': gid, 'cp_channel_id': '1',
        'game_name': gname(g), 'name': gname(g), 'gamename': gname(g), 'title': gname(g),
        'game_name_main': g['name'], 'game_name_branch': g.get('branch', ''),
        'game_image': image, 'image': image, 'game_icon': image['thumb'], 'icon': image['thumb'],
        'icon_url': image['thumb'], 'game_img': image['thumb'],
        'gama_url': url, 'game_url': url, 'android_url': url['android_url'], 'download_url': url,
        'gama_size': size, 'game_size': size, 'size': g['size'],
        'game_desc': g['desc'], 'introduction': g['intro'], 'desc': g['desc'], 'game_introduce': g['intro'],
        'game_introduce_main': g['intro'], 'benefits': g['intro'],
        'label': ','.join(t['name'] for t in tags), 'tagsName': ' '.join(t['name'] for t in tags),
        'game_classify_name': [{'id': t['id'], 'tagname': t['name']} for t in tags],
        'discount': g['discount'], 'game_download_num': str(g['downloads']), 'downloadcount': str(g['downloads']),
        'played_count': str(g['played']), 'game_classify_type': kind, 'gametype': g['classify_type'],
        'game_species_type': g['species'], 'game_attribute': '', 'package_name': g['package'],
        'screen_orientation': g['orientation'], 'starting_time': fmt(started), 'start_time': fmt(started),
        'video_url': ('%svideo/%s.mp4' % (q.base, gid)) if g.get('video') else '',
        'video_img_url': img(q, 'video_' + gid), 'videoLikeNum': len(S['video_likes'].get(gid, ())),
        'videoShareNum': 0, 'videoIsLiked': uid in S['video_likes'].get(gid, set()),
        'has_voucher': any(v['game_id'] == gid for v in S['vouchers'].values()),
        'is_give_first_recharge': True, 'is_reserved': 1 if reserved else 0, 'is_reserve': 1 if reserved else 0,
        'reserved_total': len(S['reserves'].get(gid, ())), 'reserved_type': 1 if g.get('reserve') else 0,
        'allow_download': 0 if g.get('reserve') else 1, 'use_type': '1', 'status': '1', 'down_type': 1,
        'game_comment_num': str(len(comments)),
        'game_trade_num': str(sum(1 for t in S['trades'].values() if t['game_id'] == gid and t['status'] == '3')),
        'comment_topic_id': gid, 'game_ur_list': [img(q, 'shot_%s_%d' % (gid, i)) for i in (1, 2, 3)],
        'kaifu_list': [{'kaifu_id': k['id'], 'kaifu_name': k['name'],
                        'kaifu_start_date': fmt(day(-k['days'], k['hour']))} for k in kf],
        'game_qqnumber': {'game_qunnum': S['kefu']['qq_group'], 'game_qunnum_key': S['kefu']['group_key'],
                          'game_customernum': S['kefu']['qq']},
        'version': '1.0.0', 'vip_ios_url': '', 'is_collected': '1' if gid in S['collects'].get(uid, []) else '0',
        'comment_total': str(len(comments)), 'group': cats[0]['name'] if cats else '',
    }


def games(cond=lambda g: True):
    return [g for g in S['games'].values() if cond(g)]


def user_view(q, u):
    return {
        'member_id': u['id'], 'member_name': u['username'], 'mobile': u['mobile'],
        'icon_link': u['avatar'] or img(q, 'avatar_default'), 'real_name': u['real_name'],
        'identity_card': u['identity_card'], 'nick_name': u['nick_name'], 'gold_coins': str(u['gold_coins']),
        'platform_coins': str(u['platform_coins']), 'is_sign': '1' if signed_today(u) else '0',
        'vip_level': str(u['vip_level']), 'is_finish_newtask': all(t['name'] in u['taked'] for t in S['tasks']['novice']),
        'avatar_status': '1' if u['avatar'] else '',  # '0' reads as under review
        'available_voucher': str(sum(1 for v in S['vouchers'].values() if u['id'] in v['received'])),
        'qq': u['qq'], 'status': '1' if u['real_name'] and u['identity_card'] else '0', 'unread_vouchers': 0, 'unread_packs': 0, 'growth_grade': u['vip_level'],
        'growth_value': u['vip_level'] * 100, 'is_super_member': 0, 'vip_title': 'VIP%d' % u['vip_level'],
        'verify_avatar': '', 'vip_coupon_amount': '0', 'integral': str(u['integral']), 'novice_fuli_show': 0,
        'novice_fuli_expire_time': 0, 'ip': '127.0.0.1', 'flb': str(u['flb']),
    }


def comment_view(q, c, u=None):
    a = S['users'].get(c['uid'])
    g = S['games'].get(c['game_id'])
    t = day(c['days_ago']) if 'days_ago' in c else datetime.fromtimestamp(c['time'])
    liked = bool(u and u['id'] in c['likes_by'])
    return {
        'id': c['id'], 'comment_id': c['id'], 'content': c['content'], 'time': fmt(t), 'create_time': fmt(t),
        'user_id': c['uid'], 'user_nickname': a['nick_name'] if a else '', 'user_icon': (a and a['avatar']) or img(q, 'avatar_default'),
        'user_logo': (a and a['avatar']) or img(q, 'avatar_default'), 'user_level': str(a['vip_level'] if a else 0),
        'device_name': 'Android', 'like_count': str(c['likes'] + len(c['likes_by'])), 'me_like': '1' if liked else '0',
        'reply_count': str(len(c['replies'])), 'reply_nickname': '', 'reply_user_id': '', 'status': '1',
        'user_comment_count': str(sum(1 for x in S['comments'] if x['uid'] == c['uid'])),
        'reward_intergral_amount': '0', 'pic_list': list(c['pics']),
        'replyList': [reply_view(q, r) for r in c['replies'][:3]],
        'game_info': game_view(q, g, u) if g else None,
        'game_id': c['game_id'], 'game_name': gname(g) if g else '',
    }


def reply_view(q, r):
    a = S['users'].get(r['uid'])
    to = S['users'].get(r.get('to_uid', ''))
    return {'id': r['id'], 'comment_id': r['comment_id'], 'content': r['content'], 'time': fmt(datetime.fromtimestamp(r['time'])),
            'user_nickname': a['nick_name'] if a else '', 'user_logo': (a and a['avatar']) or img(q, 'avatar_default'),
            'user_level': str(a['vip_level'] if a else 0), 'device_name': 'Android', 'like_count': '0', 'me_like': '0',
            'reply_nickname': to['nick_name'] if to else '', 'reply_user_id': r.get('to_uid', '')}


def trade_view(q, t, u=None):
    g = S['games'][t['game_id']]
    alt = S['alts'].get(t.get('alt'), {})
    seller = S['users'].get(t['seller'], {})
    buyer = S['users'].get(t.get('buyer', ''), {})
    tt = day(t['days_ago']) if 'days_ago' in t else datetime.fromtimestamp(t['time'])
    gv = game_view(q, g, u)
    return {
        'trade_id': t['id'], 'id': t['id'], 'title': t['title'], 'content': t['content'], 'account_icon': gv['game_icon'],
        'game_id': g['id'], 'maiyou_gameid': g['id'], 'game_name': gname(g), 'game_name_main': g['name'],
        'game_name_branch': g.get('branch', ''), 'game_icon': gv['game_icon'], 'trade_price': str(t['price']),
        'sell_price': str(t['price']), 'total_amount': str(alt.get('recharged', 0)), 'xh_recharge_money': str(alt.get('recharged', 0)),
        'trade_time': fmt(tt), 'sell_time': fmt(tt), 'xh_create_time': fmt(tt - timedelta(days=30)),
        'game_device_type': '1', 'game_species_type': str(g['species']), 'server_name': t['server'],
        'trade_type': int(t['status']), 'trade_status': t['status'], 'check_status': t['status'], 'reject_content': '',
        'seller_username': seller.get('username', ''), 'buyer_username': buyer.get('username', ''),
        'xh_username': alt.get('username', ''), 'xh_alias': alt.get('alias', ''),
        'is_collected': '1' if u and t['id'] in S['trade_collects'].get(u['id'], []) else '0',
        'trade_detail_url': '%spay/home/trade?trade_id=%s' % (q.base, t['id']),
        'game_screenshots': [{'source': s, 'thumb': s} for s in (t['shots'] or gv['game_ur_list'])],
        'game_info': dict(gv, games_attribute='', downurl=gv['android_url'], appdownurl=gv['android_url']),
        'related_trades': [], 'is_change': 0, 'second_level_pwd': t.get('pwd', ''),
    }


def signed_today(u):
    return datetime.now().strftime('%Y-%m-%d') in u['sign_dates']


def month_signs(u):
    m = datetime.now().strftime('%Y-%m')
    return [d for d in u['sign_dates'] if d.startswith(m)]


def add_integral(u, n, why):
    u['integral'] += n
    u['integral_log'].insert(0, {'num': ('+' if n >= 0 else '') + str(n), 'remarks': why, 'create_time': fmt(datetime.now())})


def task_state(u, t):
    name = t['name']
    if name == 'avatar':
        done = bool(u['avatar'])
    elif name == 'nickname':
        done = u['nick_name'] != u['username'] and bool(u['nick_name'])
    elif name == 'mobile':
        done = bool(u['mobile'])
    elif name == 'authentication':
        done = bool(u['real_name'] and u['identity_card'])
    elif name == 'sign':
        done = signed_today(u)
    elif name == 'cumulativeSignIn':
        done = len(month_signs(u)) >= t['total']
    elif name == 'goodCommentNew':
        done = any(c['uid'] == u['id'] for c in S['comments'])
    else:
        done = name in u['done']
    key = name + (':' + datetime.now().strftime('%Y-%m-%d') if t in S['tasks']['day'] else '')
    success = len(month_signs(u)) if name == 'cumulativeSignIn' else (1 if done else 0)
    return {'name': name, 'text': t['text'], 'title': t['text'], 'desc': t['desc'], 'amount': t['amount'],
            'completed': 1 if done else 0, 'taked': 1 if key in u['taked'] else 0,
            'success_num': success, 'total': t.get('total', 1)}, key


def find_task(name):
    for group, ts in S['tasks'].items():
        for t in ts:
            if t['name'] == name:
                return group, t
    return None, None


# ---------------------------------------------------------------- handlers: games and home

def h_game_list(q):
    u = me(q, False)
    kw = q.s('search_info') or q.s('game_name') or q.s('gamename')
    ctype = q.s('game_classify_type')
    cat = q.s('game_classify_id')
    species = q.s('game_species_type')
    gl = games(lambda g: search_hit(gname(g), kw) and (not ctype or ctype in ('0', g['classify_type'], *g.get('tags', [])))
               and (not cat or cat == '0' or cat in g['cats']) and (not species or species in ('0', str(g['species'])))
               and not g.get('reserve'))
    sort = q.s('type') or q.s('tab')
    if sort in ('3', 'new'):  # ranking types: 2 hot, 3 new, 4 downloads
        gl.sort(key=lambda g: g['started_days_ago'])
    elif sort in ('2', 'hot'):
        gl.sort(key=lambda g: -g['played'])
    else:
        gl.sort(key=lambda g: -g['downloads'])
    chunk, pag = paged(gl, q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk], 'banner_list': [], 'game_cate': [], 'group': ''}


def h_recent_games(q):
    u = me(q, False)
    played = [g for g in games() if u and (g['id'] in S['collects'].get(u['id'], []) or
                                           any(a['game_id'] == g['id'] and a['uid'] == u['id'] for a in S['alts'].values()))]
    chunk, pag = paged(played, q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk], 'banner_list': [], 'game_cate': []}


def h_self_games(q):
    u = me(q)
    mine = [g for g in games() if any(a['game_id'] == g['id'] and a['uid'] == u['id'] and not a['recycled'] for a in S['alts'].values())]
    chunk, pag = paged(mine, q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk], 'banner_list': [], 'game_cate': []}


def h_all_games(q):
    kw = q.s('game_name')
    gl = games(lambda g: search_hit(gname(g), kw))
    chunk, pag = paged(gl, q)
    return {'paginated': pag, 'list': [{'gameid': g['id'], 'gamename': gname(g), 'gametype': g['classify_type'],
                                        'game_id': g['id'], 'game_name': gname(g)} for g in chunk]}


def h_game_detail(q):
    u = me(q, False)
    g = S['games'].get(q.s('game_id') or q.s('maiyou_gameid'))
    need(g, '游戏不存在')
    gv = game_view(q, g, u)
    gifts = [x for x in S['gifts'].values() if x['game_id'] == g['id']]
    vouchers = [v for v in S['vouchers'].values() if v['game_id'] == g['id']]
    news = [n for n in S['news'] if n['game_id'] == g['id']]
    gv.update({
        'gift_bag_list': [{'gift_type': 1, 'packname': x['name'], 'packcontent': x['desc'], 'packid': x['id'],
                           'starttime': fmt(day(10)), 'endtime': fmt(day(-30)), 'surplus_num': str(len(x['codes']) - len(x['claims'])),
                           'packcount': str(x['total']), 'is_vip': x['vip'], 'isFistShow': False,
                           'member_level_limit': '0', 'unicode': x['claims'].get(u['id'], '') if u else ''} for x in gifts],
        'kaifu_info': [{'kaifuid': k['id'], 'kaifuname': k['name'], 'starttime': fmt(day(-k['days'], k['hour']))}
                       for k in S['kaifu'] if k['game_id'] == g['id']],
        'game_activity': [{'title': n['title'], 'status': 1, 'dateline': fmt(day(n['days_ago'])), 'newid': n['id'],
                           'hint': n['act_type'], 'content': n['content']} for n in news],
        'game_feature_list': [{'title': '游戏特色', 'content': g['intro']}, {'title': '返利说明', 'content': g['desc']}],
        'allow_rebate': 1, 'game_group_key': S['kefu']['group_key'], 'game_customernum': S['kefu']['qq'],
        'cloud_is_double': '0', 'is_support_android': '1', 'is_support_ios': '0', 'cloud_game': '0', 'game_group': '',
        'valid_voucher': str(len(vouchers)), 'voucher': str(len(vouchers)), 'answer_count': str(sum(len(x['answers']) for x in S['questions'] if x['game_id'] == g['id'])),
        'question_count': str(sum(1 for x in S['questions'] if x['game_id'] == g['id'])),
        'game_control_info': {'company_name': '示例网络科技有限公司', 'double_ended': '0', 'filings_number': '示例ICP备00000000号',
                              'version': {'android': '1.0.0', 'ios': ''}, 'authority_info': q.base + 'pay/home/authority?game_id=' + g['id'],
                              'privacy_policy': q.base + 'v2/privacyPolicy', 'is_have': '1' if gifts else '0',
                              'giftCode': gifts[0]['claims'].get(u['id'], '') if gifts and u else '', 'gift_id': gifts[0]['id'] if gifts else '',
                              'server_info': next(({'starttime': str(epoch(day(-k['days'], k['hour']))), 'kaifuid': k['id'], 'kaifuname': k['name']}
                                                   for k in S['kaifu'] if k['game_id'] == g['id']), None)},
        'specialized': {'button_name': '查看', 'pop_title': '专属福利', 'content': g['intro'] if g.get('welfare_pop') else '', 'url': q.base + 'pay/home/welfare',
                        'is_show_down': '1'}, 'banner_url': img(q, 'banner_' + g['id']),
        'received_voucher': str(sum(1 for v in vouchers if u and u['id'] in v['received'])),
    })
    return {'game_comment_num': gv['game_comment_num'], 'game_trade_num': gv['game_trade_num'], 'comment_topic_id': g['id'],
            'game_info': gv,
            'recommend_info': [{'game_id': x['id'], 'game_name': gname(x), 'game_image': game_view(q, x)['game_image']}
                               for x in games(lambda x: x['id'] != g['id'])][:4],
            'voucher_info': {'amount': sum(v['amount'] for v in vouchers), 'num': len(vouchers)},
            'voucherslist': [voucher_view(q, v, u) for v in vouchers]}


def h_classify_list(q):
    cats = [{'game_classify_id': c['id'], 'game_classify_name': c['name'],
             'sub_classify_list': [[{'game_classify_id': t['id'], 'game_classify_name': t['name']} for t in S['tags']]]}
            for c in S['categories']]
    return {'game_classify_list': cats, 'data': [classify_view(c, i) for i, c in enumerate(S['categories'])]}


def classify_view(c, i):
    # page types of the classify tab: 1 banner and topics (the first category), 2 a plain game list
    return {'id': c['id'], 'name': c['name'], 'title': c['name'], 'pagetype': '1' if i == 0 else '2', 'type': '1', 'selected': i == 0}


def h_app_categorize(q):
    return [classify_view(c, i) for i, c in enumerate(S['categories'])]


def small_game(q, g):
    gv = game_view(q, g)
    return {k: gv[k] for k in ('game_id', 'game_name', 'game_name_main', 'game_name_branch', 'icon', 'size', 'version',
                               'played_count', 'discount', 'benefits')} | {'img': img(q, 'banner_' + g['id'])}


def h_app_categorize_data(q):
    cat = q.s('categorize_id')
    gl = games(lambda g: not cat or cat in g['cats'])
    page = max(q.i('page', 1), 1)
    chunk = gl[(page - 1) * 10: page * 10]
    grp = {'game': [small_game(q, g) for g in chunk], 'banner': [small_game(q, g) for g in chunk[:2]],
           'special': [{'id': 's' + (cat or '0'), 'title': '精选专题', 'list': [small_game(q, g) for g in chunk[:3]]}]}
    return {'one': grp, 'two': grp if page == 1 else None, 'three': None}


def h_kaifu(q):
    u = me(q, False)
    kw = q.s('search_info')
    kftype = {'10': '1', '20': '2', '30': '3'}.get(q.s('kf_type'), q.s('kf_type'))  # 1/10 today, 2/20 coming, 3/30 passed (0/empty all)
    cat = q.s('game_classify_id')
    rows = []
    for k in S['kaifu']:
        g = S['games'][k['game_id']]
        if not search_hit(gname(g), kw) or cat and cat != '0' and cat not in g['cats']:
            continue
        if kftype == '1' and k['days'] != 0 or kftype == '2' and k['days'] <= 0 or kftype == '3' and k['days'] >= 0:
            continue
        if q.s('kaifu_date') and ymd(day(-k['days'])) != q.s('kaifu_date')[:10]:
            continue
        gv = game_view(q, g, u)
        rows.append(dict(gv, kaifu_id=k['id'], kaifu_name=k['name'], kaifu_start_date=fmt(day(-k['days'], k['hour'])),
                         gift_desc='; '.join(x['name'] for x in S['gifts'].values() if x['game_id'] == g['id']),
                         time=fmt(day(-k['days'], k['hour']))))
    rows.sort(key=lambda r: r['kaifu_start_date'])
    chunk, pag = paged(rows, q)
    return {'paginated': pag, 'kaifu_date_list': sorted({ymd(day(-k['days'])) for k in S['kaifu']}), 'kaifu_list': chunk}


def h_home_list(q):
    u = me(q, False)
    gl = games()
    sections = []
    for i, sec in enumerate(S['home_lists']):
        lst = [game_view(q, S['games'][x], u) for x in sec['games']]
        sections.append({'title': sec['title'], 'desc': sec['desc'], 'tag': '', 'sort': i, 'type': sec['type'], 'itemType': i,
                         'target_type': '1', 'target_game_cate': '', 'top_image': img(q, 'home_sec_%d' % i),
                         'recommendGameslist': lst, 'hotGameslist': lst, 'projectGameslist': lst, 'reserverGameslist':
                         [game_view(q, g, u) for g in gl if g.get('reserve')], 'startingGameslist': lst, 'videoListlist':
                         [game_view(q, g, u) for g in gl if g.get('video')], 'youLikeGameslist': lst, 'diycategorylist': lst,
                         'hotCategorylist': [{'game_classify_id': c['id'], 'game_classify_name': c['name']} for c in S['categories']],
                         'specialBannerlist': []})
    bl = [banner_old(q, b, u) for b in S['banners']]
    ent = [{'id': str(i), 'name': e['name'], 'icon': img(q, e['icon']), 'type': e['type'], 'param': e['param'],
            'is_verification_login': '0'} for i, e in enumerate(S['entrances'])]
    return {'topList': ent, 'topLabelList': ent, 'banner': {'banner_list': bl[0], 'banner_list_new': bl},
            'popularGame': {'recommend_top': {'info': S['games']['101']['intro'], 'img': img(q, 'banner_101'), 'title': '人气推荐',
                                              'type': 'game_info', 'value': '101', 'btn': '去看看', 'name': gname(S['games']['101'])},
                            'activity_top': [{'img': img(q, 'act_%d' % i), 'type': 'news_info', 'value': n['id']} for i, n in enumerate(S['news'])]},
            'list': sections}


def banner_old(q, b, u=None):
    g = S['games'].get(b['param'])
    return {'banner_type': '1', 'img': img(q, b['img']), 'text': b['title'], 'game_id': b['param'] if g else '',
            'url_type': 'game_info' if g else 'inner_web', 'url_val': b['param'] if g else q.base + 'pay/' + b['param'],
            'url': q.base + 'pay/' + b['param'], 'gameinfo': game_view(q, g, u) if g else None}


def h_app_home(q):
    u = me(q, False)
    lists = []
    for i, sec in enumerate(S['home_lists']):
        lists.append({'title': sec['title'], 'type': '1', 'ob_type': str(i + 1), 'id': str(i + 1),
                      'url_img': img(q, 'home_sec_%d' % i), 'jump_type': 'special', 'if_check': '0', 'param': str(i + 1),
                      'introduction': sec['desc'], 'color': '',
                      'details': [home_item(q, S['games'][x]) for x in sec['games']]})
    banners = [{'id': b['id'], 'img': img(q, b['img']), 'text': b['title'], 'title': b['title'], 'type': b['type'],
                'param': b['param'] if b['type'] != 'outer_h5' else q.base + 'pay/' + b['param'], 'if_check': '0',
                'details': home_item(q, S['games'][b['param']]) if b['param'] in S['games'] else None} for b in S['banners']]
    return {'ad': {'img_url': img(q, 'home_ad'), 'title': '新人福利', 'type': 'outer_h5', 'param': q.base + 'pay/home/welfare', 'if_check': '0'},
            'banner': banners,
            'capsule': [{'img': img(q, 'capsule_1'), 'title': '每日签到', 'type': 'outer_h5', 'param': q.base + 'pay/home/task', 'if_check': '0'}],
            'entrance': [{'name': e['name'], 'type': e['type'], 'param': e['param'], 'icon': img(q, e['icon']),
                          'img': img(q, e['icon']), 'is_verification_login': '0'} for e in S['entrances']],
            'itemize': [{'id': c['id'], 'name': c['name'], 'tagname': c['name'], 'title': c['name'], 'icon': img(q, 'cat_' + c['id']),
                         'details': [home_item(q, g) for g in games(lambda g: c['id'] in g['cats'])]} for c in S['categories']],
            'list': lists, 'tag': ','.join(t['name'] for t in S['tags'])}


def home_item(q, g):
    gv = game_view(q, g)
    return dict(gv, icon=gv['icon'], game_type=g['classify_type'], played_count=str(g['played']), version='1.0.0', benefits=g['intro'])


def h_special_list(q):
    # the home tab's rows open their topic by id (row index + 1, as v3/app/home gives them)
    sid = q.s('id') or '1'
    secs = S['home_lists']
    if sid.isdigit() and 1 <= int(sid) <= len(secs):
        sec = secs[int(sid) - 1]
        return {'id': sid, 'title': sec['title'], 'img': img(q, 'home_sec_%d' % (int(sid) - 1)), 'desc': sec['desc'],
                'list': [home_item(q, S['games'][x]) for x in sec['games']]}
    return {'id': sid, 'title': '精选专题', 'img': img(q, 'special'), 'desc': '编辑精选好游',
            'list': [home_item(q, g) for g in games()]}


def h_recommend(q):
    u = me(q, False)
    species = q.s('game_species_type')
    gl = games(lambda g: not species or species in ('0', str(g['species'])))
    chunk, pag = paged(gl, q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk]}


def h_search_index(q):
    u = me(q, False)
    gl = sorted(games(), key=lambda g: -g['downloads'])
    return {'search_keyword': [g['name'] for g in gl[:5]], 'recommend_game_list': [game_view(q, g, u) for g in gl],
            'guess_youlike': [game_view(q, g, u) for g in reversed(gl)]}


def h_search_add(q):
    need(q.s('gamename'), '请输入游戏名')
    S['feedback'].append({'type': 'want_game', 'content': q.s('gamename'), 'time': time.time()})
    return '提交成功'


def h_new_games(q):
    u = me(q, False)
    gl = sorted(games(), key=lambda g: g['started_days_ago'])
    chunk, pag = paged(gl, q)
    groups = {}
    for g in chunk:
        key = ymd(day(g['started_days_ago']))
        gv = game_view(q, g, u)
        # the 新游首发 row shows start_time as it comes: the launch's month-day and time
        groups.setdefault(key, []).append(dict(gv, start_time=stamp(gv['start_time'], '%m-%d %H:%M')))
    return {'paginated': pag, 'list': [{'time': fmt(datetime.strptime(k, '%Y-%m-%d')), 'group': k, 'list': v}
                                       for k, v in groups.items()]}


def h_reserve_games(q):
    u = me(q, False)
    chunk, pag = paged(games(lambda g: g.get('reserve')), q)
    return {'paginated': pag, 'game_list': [dict(game_view(q, g, u), reserved_time=epoch(day(g['started_days_ago'], 10)),
                                                 starting_time=str(epoch(day(g['started_days_ago'], 10))))
                                            for g in chunk]}


def h_reserved_games(q):
    u = me(q)
    chunk, pag = paged(games(lambda g: u['id'] in S['reserves'].get(g['id'], set())), q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk]}


def h_reserve(q):
    u = me(q)
    g = S['games'].get(q.s('id'))
    need(g, '游戏不存在')
    need(g.get('reserve'), '该游戏已上线，无需预约')
    S['reserves'].setdefault(g['id'], set()).add(u['id'])
    return {'is_reserved': 1}


def h_cancel_reserve(q):
    u = me(q)
    need(u['id'] in S['reserves'].get(q.s('id'), set()), '尚未预约')
    S['reserves'][q.s('id')].discard(u['id'])
    return {'is_reserved': 0}


def h_game_banner(q):
    return {'banner_list': [dict(banner_old(q, b), banner_type='1') for b in S['banners']]}


def h_ad_list(q):
    return {'ad_list': [{'ad_name': b['title'], 'ad_image': {'thumb': img(q, b['img']), 'source': img(q, b['img'])},
                         'banner_image': {'thumb': img(q, b['img']), 'source': img(q, b['img'])}, 'banner_desc': b['title'],
                         'project_location': str(i), 'show_type': '1',
                         'link_info': {'link_route': 'game_info' if b['param'] in S['games'] else 'inner_web', 'link_value': b['param']}}
                        for i, b in enumerate(S['banners'])]}


def h_banner_list(q):
    return {'banner_list': [{'banner_id': b['id'], 'banner_name': b['title'], 'ad_name': b['title'], 'banner_desc': b['title'],
                             'banner_type': 'game_info' if b['param'] in S['games'] else 'inner_web', 'banner_value': b['param'],
                             'banner_image': {'thumb': img(q, b['img']), 'source': img(q, b['img'])},
                             'ad_image': {'thumb': img(q, b['img']), 'source': img(q, b['img'])}} for b in S['banners']]}


def h_index_banner_new(q):
    b = S['banners'][0]
    g = S['games'][b['param']]
    return {'image': {'thumb': img(q, 'splash'), 'source': img(q, 'splash')}, 'link_route': 'game_info', 'link_value': g['id'],
            'is_appstore': '0', 'game_name_main': g['name'], 'game_name_branch': g.get('branch', ''), 'game_name': gname(g),
            'web_title': b['title'], 'if_check': '0'}


def h_index_banner(q):
    return {'banner_list': [banner_old(q, b) for b in S['banners']]}


def h_week_top(q):
    gl = sorted(games(lambda g: not g.get('reserve')), key=lambda g: -g['played'])
    chunk, pag = paged(gl, q)
    return {'list': [game_view(q, g) for g in chunk], 'paginated': pag}


def h_type_general(q):
    g = S['games']['101']
    return {'recommend_top': {'info': g['intro'], 'img': img(q, 'banner_101'), 'title': '人气推荐', 'type': 'game_info',
                              'value': g['id'], 'btn': '去看看', 'name': gname(g)},
            'activity_top': [{'img': img(q, 'act_%s' % n['id']), 'type': 'news_info', 'value': n['id']} for n in S['news']]}


def h_project_games(q):
    u = me(q, False)
    gl = [game_view(q, g, u) for g in games(lambda g: not g.get('reserve'))]
    return {'game_list': gl, 'project_list': [{'project_title': s['title'], 'project_desc': s['desc'], 'project_label': s['type'],
                                               'project_icon': img(q, 'proj_%d' % i), 'project_banner': img(q, 'proj_banner_%d' % i),
                                               'project_location': str(i), 'trade_location': str(i), 'project_type': s['type'],
                                               'game_list': [game_view(q, S['games'][x], u) for x in s['games']]}
                                              for i, s in enumerate(S['home_lists'])]}


def h_game_like(q):
    gid = q.s('game_id')
    g0 = S['games'].get(gid)
    gl = games(lambda g: g['id'] != gid and (not g0 or set(g['cats']) & set(g0['cats']) or True))
    return {'list': [game_view(q, g) for g in gl[:6]]}


def h_video_list(q):
    u = me(q, False)
    chunk, pag = paged(games(lambda g: g.get('video')), q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk]}


def h_like_video(q):
    u = me(q)
    need(q.s('id') in S['games'], '视频不存在')
    likes = S['video_likes'].setdefault(q.s('id'), set())
    likes.symmetric_difference_update({u['id']})
    return {'videoLikeNum': len(likes), 'videoIsLiked': u['id'] in likes}


def h_collect_game(q):
    u = me(q)
    need(q.s('id') in S['games'], '游戏不存在')
    lst = S['collects'].setdefault(u['id'], [])
    need(q.s('id') not in lst, '已收藏')
    lst.insert(0, q.s('id'))
    return {'is_collected': '1'}


def h_uncollect_game(q):
    u = me(q)
    lst = S['collects'].setdefault(u['id'], [])
    need(q.s('id') in lst, '尚未收藏')
    lst.remove(q.s('id'))
    return {'is_collected': '0'}


def h_collected_games(q):
    u = me(q)
    chunk, pag = paged([S['games'][x] for x in S['collects'].get(u['id'], [])], q)
    return {'paginated': pag, 'game_list': [game_view(q, g, u) for g in chunk]}


def h_points_games(q):
    kw = q.s('game_name')
    gl = games(lambda g: search_hit(gname(g), kw) and g['classify_type'] == '2')
    page, count = q.i('page', 1) or 1, q.i('pageSize', 10) or 10
    return {'data': [{'id': g['id'], 'name': gname(g), 'icon_url': img(q, 'game_' + g['id']), 'discount': g['discount'],
                      'game_name_main': g['name'], 'game_name_branch': g.get('branch', '')}
                     for g in gl[(page - 1) * count: page * count]]}


def select_key(q):
    # the app's getData body is empty: the caller is known by its token, else by its device-id header
    u = me(q, False)
    return u['id'] if u else q.headers.get('device-id', '')


def h_select_cate(q):
    saved = S['tags_saved'].get(select_key(q), [])
    return [{'id': t['id'], 'name': t['name'], 'select': t['id'] in saved} for t in S['tags'] + S['categories']]


def h_select_save(q):
    tags = q.get('tags')
    tags = tags if isinstance(tags, list) else [x for x in re.split(r'[,\s\[\]"]+', str(tags)) if x]
    S['tags_saved'][select_key(q)] = tags
    return {'tags': tags}


# ---------------------------------------------------------------- accounts

def new_token(u):
    tok = hashlib.md5(('%s-%s-%s' % (u['id'], time.time(), random.random())).encode()).hexdigest()
    S['tokens'][tok] = u['id']
    u['token'] = tok
    return tok


def login_info(u):
    tok = new_token(u)
    return {'user_id': u['id'], 'id': u['id'], 'member_id': u['id'], 'token': tok, 'username': u['username'],
            'mobile': u['mobile']}


def find_user(name):
    for u in S['users'].values():
        if name and name in (u['username'], u['mobile']):
            return u
    return None


def take_code(phone, code):
    """A code is good once, for the phone it was sent to."""
    ok = bool(code) and S['codes'].get(phone) == str(code)
    if ok:
        del S['codes'][phone]
    return ok


def make_user(username, password, mobile=''):
    uid = nid()
    u = dict(id=uid, username=username, password=password, mobile=mobile, nick_name=username, integral=0,
             platform_coins=0, gold_coins=0, flb=0, vip_level=0, token='', avatar='', real_name='', identity_card='',
             qq='', sign_dates=[], taked=set(), done=set(), integral_log=[], coin_log=[])
    S['users'][uid] = u
    return u


def h_login(q):
    name, pwd = q.s('username'), q.s('password')
    need(name and pwd, '请输入账号和密码')
    u = find_user(name)
    need(u, '账号不存在')
    need(u['password'] == pwd, '密码错误')
    return login_info(u)


def h_register(q):
    name, pwd, code = q.s('username'), q.s('password'), q.s('code')
    need(name and pwd, '请输入账号和密码')
    need(len(pwd) >= 6, '密码至少6位')
    need(not find_user(name), '该账号已注册')
    mobile = ''
    if q.s('regtype') == '2' or re.fullmatch(r'1\d{10}', name):
        need(take_code(name, code), '验证码错误')
        mobile = name
    return login_info(make_user(name, pwd, mobile))


def h_verify_code(q):
    phone = q.s('mobile')
    if q.s('type') in ('05', '06') and not re.fullmatch(r'1\d{10}', phone or ''):
        # recycling (05) and selling (06) send the code to the member's bound phone; the app reads
        # the phone back from mobile = 5 characters + base64(phone)
        u = me(q)
        need(u['mobile'], '请先绑定手机号')
        code = '%06d' % random.randint(0, 999999)
        S['codes'][u['mobile']] = code
        print('CODE %s %s' % (u['mobile'], code), flush=True)
        return {'verify_code': '', 'mobile': 'a1b2c' + base64.b64encode(u['mobile'].encode()).decode(), 'list': []}
    need(re.fullmatch(r'1\d{10}', phone or ''), '手机号格式不正确')
    typ = q.s('type')
    if typ in ('01', '1'):
        need(not find_user(phone), '该手机号已注册')
    code = '%06d' % random.randint(0, 999999)
    S['codes'][phone] = code
    print('CODE %s %s' % (phone, code), flush=True)
    return {'verify_code': '', 'mobile': phone, 'list': []}


def h_check_code(q):
    need(take_code(q.s('mobile'), q.s('code')), '验证码错误')
    return {'mobile': q.s('mobile')}


def h_code_login(q):
    phone, code = q.s('phone_number'), q.s('code')
    need(take_code(phone, code), '验证码错误')
    u = find_user(phone)
    typ = 'login'
    if not u:
        u, typ = make_user(phone, '', phone), 'register'
    info = login_info(u)
    return {'users': [dict(info, type=typ)]}


def h_forget_pwd(q):
    u = find_user(q.s('mobile'))
    need(u, '该手机号未注册')
    need(take_code(q.s('mobile'), q.s('code')), '验证码错误')
    need(len(q.s('newpassword')) >= 6, '密码至少6位')
    u['password'] = q.s('newpassword')
    return login_info(u)


def h_bind_phone(q):
    u = me(q)
    need(take_code(q.s('mobile'), q.s('code')), '验证码错误')
    other = find_user(q.s('mobile'))
    need(not other or other is u, '该手机号已绑定其他账号')
    u['mobile'] = q.s('mobile')
    return login_info(u)


def h_modify_pwd(q):
    u = me(q)
    need(u['password'] == q.s('password'), '原密码错误')
    need(len(q.s('newpassword')) >= 6, '密码至少6位')
    u['password'] = q.s('newpassword')
    return login_info(u)


def h_cellular_login(q):
    # carrier one-key login: the carrier token names a phone; the stand-in reads it as the phone number.
    # A new number gets an account without a password (setPassword false: the app asks for one next).
    phone = q.s('token') if re.fullmatch(r'1\d{10}', q.s('token')) else ''
    need(phone, '本机号码校验失败')
    u, typ = find_user(phone), 'login'
    if not u:
        u, typ = make_user(phone, '', phone), 'register'
    info = login_info(u)
    return {'users': [{'username': u['username'], 'token': info['token'], 'setPassword': bool(u['password']),
                       'id': u['id'], 'tick': '', 'type': typ}]}


def h_final_cellular(q):
    phone = q.s('username')
    need(re.fullmatch(r'1\d{10}', phone or ''), '手机号不正确')
    u = find_user(phone) or make_user(phone, q.s('password'), phone)
    need(S['tokens'].get(q.s('token')) == u['id'], '登录已失效')
    if q.s('password'):
        u['password'] = q.s('password')
    info = login_info(u)
    return {'id': u['id'], 'token': info['token'], 'user_id': u['id']}


def h_member_info(q):
    return {'member_info': user_view(q, me(q))}


def h_edit_member(q):
    u = me(q)
    for k in ('real_name', 'identity_card', 'nick_name', 'qq'):
        if q.s(k):
            u[k] = q.s(k)
    return user_view(q, u)


def store_upload(q, fname, data, prefix):
    ext = os.path.splitext(fname or '')[1] or '.png'
    name = '%s_%s%s' % (prefix, nid(), ext)
    S['uploads'][name] = data
    return '%supload/%s' % (q.base, name)


def h_upload_avatar(q):
    u = me(q)
    f = (q.files.get('file') or [None])[0]
    need(f, '请选择图片')
    u['avatar'] = store_upload(q, f[0], f[1], 'avatar')
    return {'icon_link': u['avatar'], 'url': u['avatar'], 'avatar': u['avatar']}


def h_device_id(q):
    dev = hashlib.md5((q.s('deviceToken') or 'device').encode()).hexdigest()[:16]
    return {'deviceId': dev, 'deviceTags': ''}


# ---------------------------------------------------------------- comments and Q&A

def h_comments(q):
    u = me(q, False)
    gid = q.s('topic_id') or q.s('game_id')
    cl = [c for c in S['comments'] if not gid or c['game_id'] == gid]
    cl.sort(key=lambda c: -(c.get('time') or epoch(day(c.get('days_ago', 0)))))
    chunk, pag = paged(cl, q)
    return {'paginated': pag, 'comment_list': [comment_view(q, c, u) for c in chunk]}


def h_my_comments(q):
    # a user's public page: the member_id asked about, else the signed-in user
    u = S['users'].get(q.s('member_id')) or me(q)
    chunk, pag = paged([c for c in S['comments'] if c['uid'] == u['id']], q)
    return {'paginated': pag, 'comment_list': [comment_view(q, c, u) for c in chunk]}


def h_comment_detail(q):
    c = next((c for c in S['comments'] if c['id'] == q.s('id')), None)
    need(c, '评论不存在')
    return comment_view(q, c, me(q, False))


def h_add_comment(q):
    u = me(q)
    need(q.s('topic_id') in S['games'], '游戏不存在')
    need(q.s('content').strip(), '请输入评论内容')
    c = {'id': nid(), 'game_id': q.s('topic_id'), 'uid': u['id'], 'content': q.s('content'), 'time': time.time(),
         'likes': 0, 'likes_by': set(), 'replies': [],
         'pics': [store_upload(q, f, d, 'comment') for k, lst in q.files.items() for f, d in lst]}
    S['comments'].insert(0, c)
    return {'comment_id': c['id'], 'id': c['id'], 'reward_intergral_amount': '0'}


def h_reply_comment(q):
    u = me(q)
    c = next((c for c in S['comments'] if c['id'] == q.s('comment_id')), None)
    need(c, '评论不存在')
    need(q.s('content').strip(), '请输入回复内容')
    to = next((r['uid'] for r in c['replies'] if r['id'] == q.s('reply_id')), c['uid'])
    r = {'id': nid(), 'comment_id': c['id'], 'uid': u['id'], 'to_uid': to, 'content': q.s('content'), 'time': time.time()}
    c['replies'].append(r)
    return {'id': r['id'], 'comment_id': c['id']}


def h_reply_list(q):
    c = next((c for c in S['comments'] if c['id'] == q.s('comment_id')), None)
    need(c, '评论不存在')
    chunk, pag = paged(c['replies'], q)
    return {'paginated': pag, 'list': [reply_view(q, r) for r in chunk], 'comment_list': [reply_view(q, r) for r in chunk]}


def h_like_comment(q):
    u = me(q)
    c = next((c for c in S['comments'] if c['id'] == q.s('id')), None)
    need(c, '评论不存在')
    need(u['id'] not in c['likes_by'], '已点赞')
    c['likes_by'].add(u['id'])
    return {'like_count': c['likes'] + len(c['likes_by'])}


def h_my_comment_info(q):
    # a user's public page: the member_id asked about, else the signed-in user
    u = S['users'].get(q.s('member_id')) or me(q)
    mine = [c for c in S['comments'] if c['uid'] == u['id']]
    return {'user_logo': u['avatar'] or img(q, 'avatar_default'), 'nick_name': u['nick_name'], 'user_level': str(u['vip_level']),
            'like_count': str(sum(c['likes'] + len(c['likes_by']) for c in mine)), 'reward_intergral_amount': '0',
            'comment_count': str(len(mine))}


def question_view(q, x):
    a = S['users'].get(x['uid'], {})
    g = S['games'].get(x['game_id'])
    answers = [{'id': str(i), 'content': an['content'], 'is_official': an.get('official', '0'),
                'user_nickname': S['users'].get(an['uid'], {}).get('nick_name', ''), 'user_id': an['uid'],
                'user_icon': S['users'].get(an['uid'], {}).get('avatar') or img(q, 'avatar_default'),
                'user_level': str(S['users'].get(an['uid'], {}).get('vip_level', 0)),
                'time': str(int(an.get('time') or epoch(day(0))))}
               for i, an in enumerate(x['answers'])]
    return {'id': x['id'], 'question_id': x['id'], 'question': x['question'], 'content': x['question'], 'game_id': x['game_id'],
            'game_name': gname(g) if g else '', 'game_icon': img(q, 'game_' + x['game_id']), 'user_nickname': a.get('nick_name', ''),
            'game_image': {'thumb': img(q, 'game_' + x['game_id'])},
            'user_id': x['uid'], 'user_level': str(a.get('vip_level', 0)), 'played': True,
            'user_icon': a.get('avatar') or img(q, 'avatar_default'),
            'user_logo': a.get('avatar') or img(q, 'avatar_default'), 'time': fmt(day(0)), 'answer_count': str(len(answers)),
            'answers': {'count': str(len(answers)), 'list': answers}}


def h_questions(q):
    chunk, pag = paged([x for x in S['questions'] if x['game_id'] == q.s('game_id')], q)
    return {'paginated': pag, 'list': [question_view(q, x) for x in chunk]}


def h_answers(q):
    x = next((x for x in S['questions'] if x['id'] == q.s('question_id')), None)
    need(x, '问题不存在')
    chunk, pag = paged(question_view(q, x)['answers']['list'], q)
    return {'paginated': pag, 'list': chunk, 'question': question_view(q, x)}


def h_submit_question(q):
    u = me(q)
    need(q.s('game_id') in S['games'], '游戏不存在')
    need(q.s('question').strip(), '请输入问题')
    x = {'id': nid(), 'game_id': q.s('game_id'), 'uid': u['id'], 'question': q.s('question'), 'answers': []}
    S['questions'].insert(0, x)
    return {'list': [question_view(q, x)]}


def h_submit_answer(q):
    u = me(q)
    x = next((x for x in S['questions'] if x['id'] == q.s('question_id')), None)
    need(x, '问题不存在')
    need(q.s('content').strip(), '请输入回答')
    x['answers'].append({'uid': u['id'], 'content': q.s('content'), 'official': '0', 'time': time.time()})
    return {'list': [question_view(q, x)]}


def h_my_questions(q):
    # a user's public page: the member_id asked about, else the signed-in user
    u = S['users'].get(q.s('member_id')) or me(q)
    chunk, pag = paged([x for x in S['questions'] if x['uid'] == u['id']], q)
    return {'paginated': pag, 'list': [question_view(q, x) for x in chunk]}


def h_my_answers(q):
    # a user's public page: the member_id asked about, else the signed-in user
    u = S['users'].get(q.s('member_id')) or me(q)
    chunk, pag = paged([x for x in S['questions'] if any(a['uid'] == u['id'] for a in x['answers'])], q)
    # each row's content is this user's answer to the question
    return {'paginated': pag, 'list': [dict(question_view(q, x), content=[a['content'] for a in x['answers'] if a['uid'] == u['id']][-1])
                                       for x in chunk]}


def h_feedback(q):
    u = me(q, False)
    need(q.s('content').strip(), '请输入反馈内容')
    pics = [store_upload(q, f, d, 'feedback') for k, lst in q.files.items() for f, d in lst]
    S['feedback'].append({'uid': u and u['id'], 'content': q.s('content'), 'type': q.s('type') or q.s('selected_type'),
                          'game_id': q.s('game_id'), 'contact': q.s('contact') or q.s('user_connect') or q.s('qq'), 'pics': pics,
                          'time': time.time()})
    return {'list': []}


# ---------------------------------------------------------------- gifts, vouchers, shop

def gift_view(q, x, u=None):
    g = S['games'][x['game_id']]
    mine = x['claims'].get(u['id'], '') if u else ''
    return {'gift_id': x['id'], 'id': x['id'], 'gift_name': x['name'], 'gift_desc': x['desc'], 'gift_introduce': x['intro'],
            'gift_dealine': fmt(day(-30)), 'gift_num': str(x['total']), 'gift_surplus_num': str(len(x['codes']) - len(x['claims'])),
            'gift_code': mine, 'is_received': 1 if mine else 0, 'is_vip': x['vip'], 'member_level_limit': '0',
            'new_image': {'thumb': img(q, 'game_' + g['id']), 'source': img(q, 'game_' + g['id'])},
            'gift_image': {'thumb': img(q, 'game_' + g['id']), 'source': img(q, 'game_' + g['id'])},
            'game_id': g['id'], 'game_name': gname(g), 'game_name_main': g['name'], 'game_name_branch': g.get('branch', ''),
            'gift_name_main': g['name'], 'game_desc': g['desc'], 'game_img': img(q, 'game_' + g['id'])}


def h_gift_list(q):
    u = me(q, False)
    kw = q.s('search_info')
    gl = [x for x in S['gifts'].values() if search_hit(gname(S['games'][x['game_id']]) + x['name'], kw)]
    chunk, pag = paged(gl, q)
    return {'paginated': pag, 'gift_list': [gift_view(q, x, u) for x in chunk]}


def h_gift_center(q):
    kw = q.s('name')
    rows = []
    for g in games(lambda g: search_hit(gname(g), kw)):
        packs = [x for x in S['gifts'].values() if x['game_id'] == g['id']]
        if packs:
            rows.append({'game_id': g['id'], 'game_img': img(q, 'game_' + g['id']), 'game_name': gname(g),
                         'game_name_main': g['name'], 'game_name_branch': g.get('branch', ''), 'packs_count': len(packs)})
    chunk, pag = paged(rows, q)
    return {'paginated': pag, 'list': chunk}


def h_gift_detail(q):
    x = S['gifts'].get(q.s('gift_id'))
    need(x, '礼包不存在')
    v = gift_view(q, x, me(q, False))
    return dict(v, gift_info=v)


def h_receive_gift(q):
    u = me(q)
    x = S['gifts'].get(q.s('gift_id'))
    need(x, '礼包不存在')
    need(u['id'] not in x['claims'], '您已领取过该礼包')
    need(x['vip'] == 0 or u['vip_level'] > 0, '该礼包仅限VIP领取')
    left = [c for c in x['codes'] if c not in x['claims'].values()]
    need(left, '礼包已领完')
    x['claims'][u['id']] = left[0]
    return left[0]


def h_my_gifts(q):
    u = me(q)
    kw = q.s('search_info')
    gl = [x for x in S['gifts'].values() if u['id'] in x['claims'] and search_hit(gname(S['games'][x['game_id']]), kw)]
    chunk, pag = paged(gl, q)
    return {'paginated': pag, 'gift_list': [gift_view(q, x, u) for x in chunk]}


def voucher_view(q, v, u=None):
    g = S['games'][v['game_id']]
    rec = v['received'].get(u['id']) if u else None
    start = day(0, 0)
    return {'id': v['id'], 'voucher_id': v['id'], 'name': v['name'], 'amount': str(v['amount']), 'meet_amount': str(v['meet_amount']),
            'start_time': fmt(start), 'end_time': fmt(start + timedelta(days=v['days'])), 'use_type': '1', 'use_target': gname(g),
            'game_id': g['id'], 'maiyou_gameid': g['id'], 'game_name': gname(g), 'game_name_main': g['name'],
            'game_name_branch': g.get('branch', ''), 'game_types': g['classify_type'], 'total': str(v['total']),
            'surplus_total': str(v['total'] - len(v['received'])), 'received_total': str(len(v['received'])),
            'total_amount': str(v['amount']), 'count_amount': str(v['amount']), 'is_received': '1' if rec else '0',
            'received_time': fmt(datetime.fromtimestamp(rec)) if rec else '', 'is_expired': '0', 'is_available': '1',
            'is_used': '0', 'used_time': '', 'except_games': [], 'game_info': game_view(q, g, u)}


def h_voucher_list(q):
    u = me(q, False)
    kw = q.s('search_content')
    vl = [v for v in S['vouchers'].values() if search_hit(gname(S['games'][v['game_id']]), kw)]
    chunk, pag = paged(vl, q)
    return {'title': '领券中心', 'paginated': pag, 'list': [voucher_view(q, v, u) for v in chunk]}


def h_voucher_late(q):
    u = me(q)
    played = {a['game_id'] for a in S['alts'].values() if a['uid'] == u['id']}
    chunk, pag = paged([v for v in S['vouchers'].values() if v['game_id'] in played], q)
    return {'title': '最近在玩', 'paginated': pag, 'list': [voucher_view(q, v, u) for v in chunk]}


def h_game_vouchers(q):
    u = me(q, False)
    vl = [v for v in S['vouchers'].values() if not q.s('game_id') or v['game_id'] == q.s('game_id')]
    chunk, pag = paged(vl, q)
    return {'paginated': pag, 'list': [voucher_view(q, v, u) for v in chunk]}


def receive_voucher(q, vid):
    u = me(q)
    v = S['vouchers'].get(vid)
    need(v, '代金券不存在')
    need(u['id'] not in v['received'], '您已领取过该代金券')
    need(len(v['received']) < v['total'], '代金券已领完')
    v['received'][u['id']] = time.time()
    return v


def h_receive_voucher(q):
    receive_voucher(q, q.s('voucher_id'))
    return {'is_received': '1'}


def h_get_djq(q):
    receive_voucher(q, q.s('id'))
    return '领取成功'


def h_received_vouchers(q):
    u = me(q)
    vl = [v for v in S['vouchers'].values() if u['id'] in v['received']]
    if q.s('is_expired') == '1' or q.s('is_used') == '1':
        vl = []  # nothing is ever used here and nothing has expired yet
    chunk, pag = paged(vl, q)
    return {'paginated': pag, 'list': [voucher_view(q, v, u) for v in chunk]}


def h_points_detail(q):
    u = me(q)
    rows = u['integral_log']
    if q.s('type') in ('1', '2'):
        # type 1 lists what came in, type 2 what was spent
        rows = [r for r in rows if r['num'].startswith('-') == (q.s('type') == '2')]
    chunk, pag = paged(rows, q)
    # 积分明细 shows create_time as it comes
    return {'paginated': pag, 'userDetailedList': [dict(r, create_time=stamp(r['create_time'])) for r in chunk]}


def h_shop_ptb(q, coin='platform'):
    u = me(q, False)
    chunk, pag = paged(S['shop']['ptb'], q)
    rows = [{'g_id': p['id'], 'goods_name': p['name'], 'goods_price': str(p['price']), 'flb_num': str(p['num']),
             'ptb_num': str(p['num']), 'surplus_num': 99} for p in chunk]
    return {'paginated': pag, 'ptbList': rows, 'voucherList': [], 'integral': str(u['integral']) if u else '0'}


def coupon_row(c):
    return {'v_id': c['id'], 'voucher_amount': '%.2f' % c['amount'], 'voucher_meet_amount': str(c['meet_amount']),
            'goods_price': str(c['price']), 'valid_day': str(c['valid_day']), 'surplus_num': c['num'],
            'surplus_converted_num': c['num']}


def h_shop_coupons(q):
    chunk, pag = paged(S['shop']['coupons'], q)
    return {'paginated': pag, 'voucherList': [coupon_row(c) for c in chunk], 'msg': ''}


def h_shop_gifts(q):
    u = me(q, False)
    chunk, pag = paged(S['shop']['gifts'], q)
    rows = []
    for x in chunk:
        g = S['games'][x['game_id']]
        rows.append({'g_id': x['id'], 'goods_num': str(x['num']), 'create_time': fmt(day(5)), 'game_id': g['id'],
                     'closing_date': fmt(day(-30)), 'use_desc': '进入游戏兑换', 'goods_name': x['name'], 'goods_price': str(x['price']),
                     'game_img': img(q, 'game_' + g['id']), 'goods_details': x['details'], 'game_name': gname(g),
                     'game_name_main': g['name'], 'game_name_branch': g.get('branch', ''),
                     'surplus_num': len(x['codes']) - len(x['claims']), 'is_receive': 1 if u and u['id'] in x['claims'] else 0})
    return {'paginated': pag, 'giftList': rows}


def h_my_shop_gifts(q):
    u = me(q)
    rows = []
    for x in S['shop']['gifts']:
        if u['id'] in x['claims']:
            g = S['games'][x['game_id']]
            rows.append({'cdk': x['claims'][u['id']], 'create_time': fmt(day(0)), 'game_img': img(q, 'game_' + g['id']),
                         'game_name': gname(g), 'goods_name': x['name']})
    return {'userGiftList': rows}


def spend(u, price):
    need(u['integral'] >= price, '积分不足')


def h_exchange_ptb(q, flb=False):
    u = me(q)
    p = next((p for p in S['shop']['ptb'] if p['id'] in (q.s('g_id'), q.s('id'))), S['shop']['ptb'][0] if not q.s('g_id') else None)
    need(p, '商品不存在')
    spend(u, p['price'])
    add_integral(u, -p['price'], '兑换' + ('福利币' if flb else '平台币'))
    u['flb' if flb else 'platform_coins'] += p['num']
    return {'msg': '兑换成功', 'surplus_converted_num': 99}


def h_exchange_coupon(q):
    u = me(q)
    c = next((c for c in S['shop']['coupons'] if c['id'] in (q.s('v_id'), q.s('id'))), None)
    need(c, '代金券不存在')
    need(c['num'] > 0, '已兑完')
    spend(u, c['price'])
    add_integral(u, -c['price'], '兑换代金券')
    c['num'] -= 1
    return {'msg': '兑换成功', 'surplus_converted_num': c['num']}


def h_exchange_gift(q):
    u = me(q)
    x = next((x for x in S['shop']['gifts'] if x['id'] == q.s('g_id')), None)
    need(x, '礼包不存在')
    need(u['id'] not in x['claims'], '您已兑换过该礼包')
    left = [c for c in x['codes'] if c not in x['claims'].values()]
    need(left, '礼包已兑完')
    spend(u, x['price'])
    add_integral(u, -x['price'], '兑换礼包')
    x['claims'][u['id']] = left[0]
    return {'msg': '兑换成功，礼包码：' + left[0], 'surplus_converted_num': len(left) - 1, 'cdk': left[0]}


# ---------------------------------------------------------------- tasks, sign-in, balances

def h_sign(q):
    u = me(q)
    need(not signed_today(u), '今日已签到')
    u['sign_dates'].append(datetime.now().strftime('%Y-%m-%d'))
    n = len(month_signs(u))
    gain = 5 + min(n, 7)
    add_integral(u, gain, '每日签到')
    return {'money_sign_day': str(n), 'month_keep_day': n, 'month_max_keep_day': str(n), 'today_sign_get_integral': gain,
            'sign_date_list': month_signs(u)}


def h_earn_gold(q):
    u = me(q)
    info = {}
    for group, ts in S['tasks'].items():
        states = [task_state(u, t)[0] for t in ts]
        for st in states:
            info[st['name']] = st
        info[group] = {'completed': 1 if all(s['taked'] for s in states) else 0, 'taked': 0,
                       'success_num': sum(s['taked'] for s in states), 'total': len(states)}
    info['active'] = {'completed': 1 if u['done'] else 0, 'taked': 0, 'success_num': len(u['done']), 'total': 1}
    n = len(month_signs(u))
    return {'sign_info': {'today_issign': 1 if signed_today(u) else 0, 'sign_date_list': month_signs(u)},
            'user_info': {'integral': str(u['integral']), 'month_keep_day': n, 'today_sign_get_integral': 5 + min(n + 1, 7)},
            'task_info': info, 'month_keep_day': n, 'month_max_keep_day': str(n)}


def h_task_by_name(q):
    u = me(q)
    typ = q.s('type')
    ts = S['tasks'].get(typ)
    if ts is None:
        ts = [t for g in S['tasks'].values() for t in g]
    states = [task_state(u, t)[0] for t in ts]
    # Task1Activity reads novice/day as a list (NewTask2Bean); AchievementTaskActivity reads a map by name (NewTakBean)
    if typ == 'achievement':
        return {'task_info': {s['name']: s for s in (task_state(u, t)[0] for g in S['tasks'].values() for t in g)}}
    return {'task_info': states}


def h_take_integral(q):
    u = me(q)
    group, t = find_task(q.s('name'))
    need(t, '任务不存在')
    st, key = task_state(u, t)
    need(st['completed'], '任务尚未完成')
    need(key not in u['taked'], '奖励已领取')
    u['taked'].add(key)
    add_integral(u, t['amount'], '任务奖励：' + t['text'])
    return {'integral': str(u['integral']), 'amount': t['amount']}


def h_record_task(q):
    u = me(q, False)
    if u and q.s('name'):
        u['done'].add(q.s('name'))
        if q.s('name') == 'browseDesignationUI':
            u['done'].add('playGame')
        # the newbie guide is claimed as it is reported: Task1Activity reports it again until it reads it taken
        group, t = find_task(q.s('name'))
        if q.s('name') == 'guide' and t and 'guide' not in u['taked']:
            u['taked'].add('guide')
            add_integral(u, t['amount'], '任务奖励：' + t['text'])
    return '' if 'username' in q.p else {}


def h_task_exchange(q):
    # follow-us tasks (douyin, weixin, active): the user types the code shown by the official account
    u = me(q)
    name = q.s('type') or q.s('name')
    group, t = find_task(name)
    need(q.s('code').strip(), '请输入口令')
    if t:
        u['done'].add(name)
        return {'name': name}
    add_integral(u, 10, '活跃兑换')
    return {'name': name}


def h_receive_balance(q):
    u = me(q)
    alt = S['alts'].get(q.s('id'))
    need(alt and alt['uid'] == u['id'] and alt['recycled'] and not alt.get('balance_taken'), '没有可领取的余额')
    alt['balance_taken'] = True
    u['gold_coins'] += alt['recharged'] // 10
    u['coin_log'].insert(0, {'num': '+%d' % (alt['recharged'] // 10), 'remarks': '领取余额', 'create_time': fmt(datetime.now())})
    return {'gold_coins': str(u['gold_coins'])}


def h_gold_list(q):
    u = me(q)
    chunk, pag = paged(u['coin_log'], q)
    # 金币明细 (the same rows as 积分明细) shows create_time as it comes
    return {'paginated': pag, 'gold_list': [dict(r, create_time=stamp(r['create_time'])) for r in chunk]}


def h_recharge_list(q):
    u = me(q)
    chunk, pag = paged([o for o in S['orders'] if o['uid'] == u['id'] and o['paid']], q)
    return {'paginated': pag, 'pay_list': [order_view(o) for o in chunk]}


def h_order_list(q):
    u = me(q)
    chunk, pag = paged([o for o in S['orders'] if o['uid'] == u['id']], q)
    return {'paginated': pag, 'order_list': [order_view(o) for o in chunk]}


def order_view(o):
    return {'order_id': o['id'], 'pay_type': o['pay_type'], 'recharge_time': fmt(datetime.fromtimestamp(o['time'])),
            'recharge_amount': str(o['amount']), 'recharge_coin': str(o['amount']), 'game_name': '平台币充值',
            'status': '1' if o['paid'] else '0', 'status_text': '已支付' if o['paid'] else '未支付'}


def h_pay_order(q):
    u = me(q)
    need(q.i('amount') > 0, '请输入充值金额')
    o = {'id': 'P' + nid(), 'uid': u['id'], 'amount': q.i('amount'), 'pay_type': q.s('pay_type'), 'time': time.time(),
         'paid': False, 'recharge_type': q.s('recharge_type')}
    S['orders'].insert(0, o)
    url = '%spay/cashier?order_id=%s' % (q.base, o['id'])
    return {'order_id': o['id'], 'payData': {'zfbPayUrl': url, 'wxPayUrl': url}}


# ---------------------------------------------------------------- trades, alts, rebates

TRADE_ON_SALE = '3'  # trade_type: -1 expired, 0 in review, 1 sold, 2 rejected, 3 on sale
TRADE_REVIEW_SECONDS = 2  # the stand-in's reviewer puts a submitted trade on sale this long after submission


def review_trades():
    for t in S['trades'].values():
        if t['status'] == '0' and time.time() - t.get('time', 0) >= TRADE_REVIEW_SECONDS:
            t['status'] = TRADE_ON_SALE


def h_trade_list(q):
    review_trades()
    u = me(q, False)
    gid, kw = q.s('game_id'), q.s('game_name')
    seller, buyer = q.s('member_id'), q.s('buy_member_id')
    status = [x for x in q.s('trade_type').split(',') if x.strip()] or ([] if seller or buyer else [TRADE_ON_SALE])
    tl = [t for t in S['trades'].values()
          if (not gid or t['game_id'] == gid) and search_hit(gname(S['games'][t['game_id']]) + t['title'], kw)
          and (not (seller or buyer) or t['seller'] == seller or t.get('buyer') == buyer)
          and (not status or t['status'] in status) and (q.s('trade_featured') != '1' or t.get('featured'))
          and q.s('game_classify_id') in ('', '0', *S['games'][t['game_id']]['cats'], *S['games'][t['game_id']].get('tags', []))]
    if q.s('trade_price_range'):
        lo, _, hi = q.s('trade_price_range').partition('-')
        tl = [t for t in tl if float(lo or 0) <= t['price'] <= float(hi or 1e12)]
    order = q.s('sort_type')
    tl.sort(key=lambda t: t['price'] if order == '2' else -t['price'] if order == '3' else -t.get('time', epoch(day(t.get('days_ago', 0)))))
    chunk, pag = paged(tl, q)
    return {'paginated': pag, 'account_list': [trade_view(q, t, u) for t in chunk],
            'featured_list': [trade_view(q, t, u) for t in S['trades'].values() if t.get('featured') and t['status'] == TRADE_ON_SALE]}


def h_trade_detail(q):
    review_trades()
    u = me(q, False)
    t = S['trades'].get(q.s('trade_id'))
    need(t, '商品不存在')
    v = trade_view(q, t, u)
    v['related_trades'] = [trade_view(q, x, u) for x in S['trades'].values()
                           if x['game_id'] == t['game_id'] and x['id'] != t['id'] and x['status'] == TRADE_ON_SALE]
    return v


def h_trade_submit(q):
    u = me(q)
    need(q.s('game_id') in S['games'], '请选择游戏')
    alt = next((a for a in S['alts'].values() if a['uid'] == u['id'] and q.s('xh_username') in (a['username'], a['id'], a['alias'])), None)
    need(alt, '请选择要出售的小号')
    need(q.i('sell_price') >= 6, '售价不能低于6元')
    need(q.s('title').strip(), '请输入标题')
    need(q.s('server_name').strip(), '请输入区服')
    shots = [x for x in re.split(r'[,\s\[\]"]+', q.s('game_uploadedshots')) if x.startswith('http')]
    shots += [store_upload(q, f, d, 'trade') for k, lst in q.files.items() for f, d in lst]
    t = {'id': nid(), 'game_id': q.s('game_id'), 'seller': u['id'], 'alt': alt['id'], 'title': q.s('title'),
         'content': q.s('content'), 'price': q.i('sell_price'), 'server': q.s('server_name'), 'status': '0',
         'time': time.time(), 'featured': 0, 'shots': shots, 'pwd': q.s('second_level_pwd')}
    S['trades'][t['id']] = t
    return {'trade_id': t['id'], 'trade_status': t['status'], 'mobile': u['mobile']}


def h_trade_operate(q):
    u = me(q)
    t = S['trades'].get(q.s('trade_id'))
    need(t and t['seller'] == u['id'], '只能操作自己的商品')
    need(t['status'] != '1', '已售出的商品不能修改')
    t['status'] = q.s('trade_status') or t['status']
    return {'trade_id': t['id'], 'trade_status': t['status'], 'mobile': u['mobile']}


def h_trade_upload(q):
    me(q, False)
    f = (q.files.get('imageData') or [v[0] for v in q.files.values()] or [None])[0]
    need(f, '请选择图片')
    return {'imageUrl': store_upload(q, f[0], f[1], 'trade')}


def h_collect_trade(q):
    u = me(q)
    need(q.s('id') in S['trades'], '商品不存在')
    lst = S['trade_collects'].setdefault(u['id'], [])
    need(q.s('id') not in lst, '已收藏')
    lst.insert(0, q.s('id'))
    return {'is_collected': '1'}


def h_uncollect_trade(q):
    u = me(q)
    lst = S['trade_collects'].setdefault(u['id'], [])
    need(q.s('id') in lst, '尚未收藏')
    lst.remove(q.s('id'))
    return {'is_collected': '0'}


def h_collected_trades(q):
    u = me(q)
    chunk, pag = paged([S['trades'][x] for x in S['trade_collects'].get(u['id'], [])], q)
    return {'paginated': pag, 'account_list': [trade_view(q, t, u) for t in chunk], 'featured_list': []}


def h_xh_list(q):
    u = me(q)
    gid = q.s('game_id') or q.s('maiyou_gameid')
    al = [a for a in S['alts'].values() if a['uid'] == u['id'] and not a['recycled'] and (not gid or a['game_id'] == gid)]
    chunk, pag = paged(al, q)
    return {'paginated': pag, 'xh_list': [{'xh_id': a['id'], 'xh_username': a['username'], 'xh_alias': a['alias']} for a in chunk]}


def h_role_info(q):
    rows = []
    for a in S['alts'].values():
        if q.s('gameid') in ('', a['game_id']) and (not q.s('username') or q.s('username') in (a['username'], a['alias'], a['id'])):
            g = S['games'][a['game_id']]
            for k in S['kaifu']:
                if k['game_id'] == a['game_id'] and q.s('zoneid') in ('', k['id']):
                    role = {'rolename': a['alias'] + '的角色', 'zonename': k['name'], 'xh_alias': a['alias'],
                            'game_name_main': g['name'], 'roleid': a['id'] + k['id'], 'zoneid': k['id']}
                    rows.append(dict(role, roinfo=[role]))
    return rows


def alt_view(q, a):
    g = S['games'][a['game_id']]
    icon = {'thumb': img(q, 'game_' + g['id']), 'source': img(q, 'game_' + g['id'])}
    return {'id': a['id'], 'alias': a['alias'], 'alt': {'alias': a['alias'], 'username': a['username']},
            'game': {'img': icon, 'name': gname(g), 'id': g['id']}, 'img': icon,
            'name': gname(g), 'rechargedAmount': str(a['recharged']), 'recyclable': 0 if a['recycled'] else 1,
            'recyclableCoin': str(a['recharged'] // 10), 'recycledCoin': str(a['recharged'] // 10),
            'redeemEndTime': str(int(a['recycled_time'] or time.time()) + 3 * 86400), 'redeemUrl': '', 'redeemdAmount': str(a['recharged'] // 10),
            'redeemedTime': a['recycled_time'], 'recycledAmount': str(a['recharged'] // 10)}


def h_recyclable_games(q):
    u = me(q)
    gids = []
    for a in S['alts'].values():
        if a['uid'] == u['id'] and not a['recycled'] and a['game_id'] not in gids:
            gids.append(a['game_id'])
    chunk, pag = paged(gids, q)
    return {'paginated': pag, 'mobile': u['mobile'], 'list': [
        dict(alt_view(q, next(a for a in S['alts'].values() if a['uid'] == u['id'] and a['game_id'] == g and not a['recycled'])), id=g,
             recyclable='可回收小号%d个' % sum(1 for a in S['alts'].values() if a['uid'] == u['id'] and a['game_id'] == g and not a['recycled']))
        for g in chunk]}


def h_recyclable_alts(q):
    u = me(q)
    al = [a for a in S['alts'].values() if a['uid'] == u['id'] and not a['recycled'] and q.s('gameId') in ('', a['game_id'])]
    chunk, pag = paged(al, q)
    return {'paginated': pag, 'mobile': u['mobile'], 'list': [alt_view(q, a) for a in chunk]}


def h_recycle_alt(q):
    u = me(q)
    # the app sends the selected alts comma-joined: "12,15"
    al = [S['alts'].get(x.strip()) for x in q.s('id').split(',') if x.strip()]
    need(al and all(a and a['uid'] == u['id'] for a in al), '小号不存在')
    need(not any(a['recycled'] for a in al), '该小号已回收')
    need(not any(t['alt'] == a['id'] and t['status'] in ('0', TRADE_ON_SALE) for a in al for t in S['trades'].values()), '该小号正在交易中')
    coins = 0
    for a in al:
        a['recycled'], a['recycled_time'] = True, fmt(datetime.now())
        coins += a['recharged'] // 10
    u['gold_coins'] += coins
    u['coin_log'].insert(0, {'num': '+%d' % coins, 'remarks': '小号回收', 'create_time': fmt(datetime.now())})
    return {'recycledCoin': coins}


def h_recycled_alts(q):
    u = me(q)
    # isRedeem true: still redeemable (within 3 days of recycling); isRedeemed: redeemed; isRedeem false: expired
    b = {k: q.get(k, None) for k in ('isRedeem', 'isRedeemed')}
    window = 3 * 86400
    rl = [a for a in S['alts'].values() if a['uid'] == u['id'] and a['recycled']]
    if b.get('isRedeemed') is True:
        rl = [a for a in rl if a.get('redeemed')]
    elif b.get('isRedeem') is True:
        rl = [a for a in rl if not a.get('redeemed') and time.time() < int(a['recycled_time'] or 0) + window]
    elif b.get('isRedeem') is False:
        rl = [a for a in rl if not a.get('redeemed') and time.time() >= int(a['recycled_time'] or 0) + window]
    chunk, pag = paged(rl, q)
    return {'paginated': pag, 'mobile': u['mobile'], 'list': [alt_view(q, a) for a in chunk]}


def h_sdk_new_alt(q):
    # a game's SDK (outside the app) making the member a new alt (小号) in that game, as playing it
    # does; the app never calls this, tests do, to get alts of their own
    u = me(q)
    need(q.s('game_id') in S['games'], '游戏不存在')
    aid = nid()
    S['alts'][aid] = {'id': aid, 'uid': u['id'], 'game_id': q.s('game_id'), 'username': '%s_%s' % (u['username'], aid),
                      'alias': q.s('alias') or '小号' + aid, 'recharged': q.i('recharged'), 'recycled': False, 'recycled_time': ''}
    return {'xh_id': aid, 'xh_username': S['alts'][aid]['username'], 'xh_alias': S['alts'][aid]['alias']}


def h_rebate_guide(q):
    return {'paginated': {'total': 2, 'count': 10, 'more': 0}, 'guide_list': [
        {'guide_title': '申请条件', 'guide_content': '单日在同一游戏充值满足活动要求即可申请。'},
        {'guide_title': '到账时间', 'guide_content': '提交后1-3个工作日内发放到游戏内。'}]}


def h_can_rebate(q):
    u = me(q)
    rows = []
    applied = {(r['game_id'], r['recharge_amount']) for r in S['rebates'].values() if r['uid'] == u['id'] and r['status'] != '-1'}
    for a in S['alts'].values():
        if a['uid'] == u['id'] and a['recharged'] > 0 and (a['game_id'], str(a['recharged'])) not in applied:
            g = S['games'][a['game_id']]
            k = next((k for k in S['kaifu'] if k['game_id'] == g['id']), {'id': '', 'name': ''})
            rows.append({'rebate_id': '', 'game_id': g['id'], 'game_name': gname(g), 'game_icon': img(q, 'game_' + g['id']),
                         'can_rebate_amount': str(a['recharged']), 'last_recharge_time': fmt(day(0, 9)),
                         'server_id': k['id'], 'server_name': k['name'], 'role_id': a['id'], 'role_name': a['alias'],
                         'remark': '', 'xh_username': a['username']})
    chunk, pag = paged(rows, q)
    return {'paginated': pag, 'list': chunk, 'can_rebate_list': chunk}


def rebate_view(q, r):
    g = S['games'][r['game_id']]
    return dict(r, game_name=gname(g), game_img=img(q, 'game_' + g['id']), game_icon=img(q, 'game_' + g['id']),
                add_time=fmt(datetime.fromtimestamp(r['time'])), codes=[], is_expired='0',
                xh_list=[{'xh_id': a['id'], 'xh_username': a['username'], 'xh_alias': a['alias']}
                         for a in S['alts'].values() if a['uid'] == r['uid'] and a['game_id'] == r['game_id']])


REBATE_FIELDS = ('game_id', 'server_id', 'server_name', 'game_account', 'recharge_time', 'recharge_amount', 'role_name', 'role_id', 'remark')


def h_rebate_submit(q, modify=False):
    u = me(q)
    need(q.s('game_id') in S['games'], '请选择游戏')
    need(q.s('role_name').strip() and q.s('server_name').strip(), '请填写区服和角色')
    need(q.i('recharge_amount') > 0, '请填写充值金额')
    if modify:
        r = S['rebates'].get(q.s('rebate_id'))
        need(r and r['uid'] == u['id'], '返利申请不存在')
        need(r['status'] in ('0', '-1'), '已处理的申请不能修改')
    else:
        r = S['rebates'].setdefault(nid(), {'uid': u['id'], 'time': time.time()})
        r['rebate_id'] = next(k for k, v in S['rebates'].items() if v is r)
    r.update({k: q.s(k) for k in REBATE_FIELDS}, status='0', handle_time='', handle_remark='')
    alt = next((a for a in S['alts'].values() if a['uid'] == u['id'] and q.s('game_account') in (a['username'], a['id'])), None)
    r['xh_alias'] = alt['alias'] if alt else ''
    # review: the role id must be one of the member's roles in that game (an alt, or an alt's role on a server)
    roles = {a['id'] + z for a in S['alts'].values() if a['uid'] == u['id'] and a['game_id'] == q.s('game_id')
             for z in [''] + [k['id'] for k in S['kaifu'] if k['game_id'] == a['game_id']]}
    if q.s('role_id') not in roles:
        r.update(status='-1', handle_time=fmt(datetime.now()), handle_remark='角色ID与区服不符，请修改后重新提交')
    return {'rebate': r['rebate_id'], 'rebate_id': r['rebate_id'], 'status': r['status']}


def h_rebated(q):
    u = me(q)
    chunk, pag = paged(sorted((r for r in S['rebates'].values() if r['uid'] == u['id']), key=lambda r: -r['time']), q)
    return {'paginated': pag, 'rebate_list': [rebate_view(q, r) for r in chunk]}


def h_rebate_detail(q):
    u = me(q)
    r = S['rebates'].get(q.s('rebate_id'))
    need(r and r['uid'] == u['id'], '返利申请不存在')
    return rebate_view(q, r)


# ---------------------------------------------------------------- news, messages, misc

def news_view(q, n):
    g = S['games'].get(n['game_id'])
    return {'news_id': n['id'], 'id': n['id'], 'news_title': n['title'], 'title': n['title'], 'title_main': n['title'],
            'new_content': n['content'], 'content': n['content'], 'news_date': fmt(day(n['days_ago'])),
            'creat_date': fmt(day(n['days_ago'])), 'new_image': {'thumb': img(q, 'news_' + n['id']), 'source': img(q, 'news_' + n['id'])},
            'act_title': n['act_type'], 'act_type': n['act_type'], 'type': n['type'], 'status': '1', 'start_time': fmt(day(n['days_ago'])),
            'end_time': fmt(day(-30)), 'deadline': fmt(day(-30)), 'payment': '', 'game_id': n['game_id'],
            'game_name': gname(g) if g else '', 'trade_id': '', 'news_url': '%spay/news/%s' % (q.base, n['id']), 'isRebate': False, 'rebate': False}


def h_news_list(q):
    t = q.s('news_type')
    chunk, pag = paged([n for n in S['news'] if t in ('', '0', n['type'])], q)
    return {'paginated': pag, 'top_news_list': [news_view(q, n) for n in chunk]}


def h_top_news(q):
    return {'top_news_list': [news_view(q, n) for n in S['news'][:5]]}


def h_news_detail(q):
    n = next((n for n in S['news'] if n['id'] == q.s('news_id')), None)
    need(n, '资讯不存在')
    g = S['games'].get(n['game_id'])
    return {'news_info': news_view(q, n), 'game_info': dict(game_view(q, g, me(q, False)), name=gname(g)) if g else None}


def h_articles(q):
    gid = q.s('game_id')
    t = q.s('type')
    chunk, pag = paged([n for n in S['news'] if gid in ('', n['game_id']) and t in ('', '0', n['type'])], q)
    return {'paginated': pag, 'list': [news_view(q, n) for n in chunk]}


def h_general(q):
    return {'paginated': {'total': len(S['news']), 'count': 10, 'more': 0}, 'list': [news_view(q, n) for n in S['news']]}


def h_article_groups(q):
    gid = q.s('game_id')
    groups = []
    for t, name in (('1', '活动'), ('2', '公告')):
        arts = [news_view(q, n) for n in S['news'] if n['type'] == t and gid in ('', n['game_id'])]
        groups.append({'id': t, 'name': name, 'isRebate': t == '1', 'rebate': t == '1', 'articles': arts})
    return {'groups': groups}


def msg_view(q, m, u, notice=False):
    t = fmt(day(m['days_ago']))
    return {'message_id': m['id'], 'notice_id': m['id'], 'id': m['id'], 'title': m['title'], 'content': m['content'],
            'desc': m.get('desc', m['content'][:20]), 'message_time': t, 'notice_time': day(m['days_ago']).strftime('%Y-%m-%d') if notice else t, 'cover_img': img(q, 'notice_' + m['id']),
            'message_type': m.get('type', '1'), 'link_route': '', 'link_value': '', 'message_params': '',
            'read_tag': '1' if u and u['id'] in m['read'] else '0'}


def h_message_list(q):
    u = me(q)
    rt = q.s('read_tag')
    ml = [m for m in S['messages'].values() if u['id'] not in m['deleted'] and
          (rt in ('', '-1') or rt == ('1' if u['id'] in m['read'] else '0'))]
    chunk, pag = paged(ml, q)
    return {'paginated': pag, 'message_list': [msg_view(q, m, u) for m in chunk], 'notice_list': []}


def h_notice_list(q):
    u = me(q, False)
    chunk, pag = paged(list(S['notices'].values()), q)
    return {'paginated': pag, 'notice_list': [msg_view(q, n, u, True) for n in chunk], 'message_list': []}


def h_notice_info(q):
    u = me(q, False)
    n = S['notices'].get(q.s('notice_id'))
    need(n, '公告不存在')
    if u:
        n['read'].add(u['id'])
    return msg_view(q, n, u, True)


def unread(u):
    return sum(1 for m in S['messages'].values() if u['id'] not in m['read'] and u['id'] not in m['deleted'])


def h_unread(q):
    u = me(q, False)
    return {'message_unread_num': str(unread(u) if u else 0)}


def h_unread_warn(q):
    u = me(q, False)
    n = unread(u) + sum(1 for x in S['notices'].values() if u['id'] not in x['read']) if u else 0
    return {'unread_warn': str(n)}


def h_operate_message(q):
    u = me(q)
    ids = [x for x in re.split(r'[,\s]+', q.s('message_id')) if x]
    op = q.s('operate_type')  # 1 read, 2 delete
    for mid in ids or [m for m in S['messages']]:
        m = S['messages'].get(mid)
        need(m, '消息不存在')
        (m['deleted'] if op == '2' else m['read']).add(u['id'])
    return {'message_unread_num': str(unread(u))}


def h_home_notice(q):
    return {'notice_list': [{'id': n['id'], 'title': n['title'], 'content': n['content'], 'url': '%spay/notice/%s' % (q.base, n['id'])}
                            for n in S['notices'].values()]}


def h_capsule(q):
    return [{'img': img(q, 'capsule_1'), 'type': 'outer_h5', 'value': q.base + 'pay/home/welfare', 'title': '福利中心'},
            {'img': img(q, 'capsule_2'), 'type': 'outer_h5', 'value': q.base + 'pay/home/vip', 'title': 'VIP'}]


def h_kefu(q):
    k = S['kefu']
    return {'faq': S['faq'], 'complaint_tel': k['tel'], 'url': q.base + 'cs/pages/cs&faq/?center',
            'kefu_info': {'online_time': k['online_time'], 'wechat_public_number_title': k['wechat_title'], 'qq': k['qq'],
                          'tel': k['tel'], 'url': q.base + 'cs/'}}


def h_contact(q):
    k = S['kefu']
    return {'game_group_key': k['group_key'], 'rebeta_qq': k['qq'], 'game_qq': k['qq'], 'contact_tel': k['tel'], 'qq_group': k['qq_group']}


def notice_obj(q):
    v = S['version']
    # content stays null: the app shows a launch pop-up whenever notice/reject content is present
    none = {'type': '0', 'content': None, 'link_info': {'link_route': '', 'link_value': ''}}
    return {'type': '0', 'url': '', 'version_code': v['version_code'], 'notice': none, 'reject': none}


def h_notice(q):
    return dict(notice_obj(q), noticeDate='', rejectDate='')


def h_update_app(q):
    v = S['version']
    return dict(notice_obj(q), type=v['type'], version_code=v['version_code'], version_name=v['version_name'],
                update_content=v['content'], down_url=q.base + 'apk/update.apk', url=q.base + 'apk/update.apk')


def h_activity_new(q):
    c = S['config']
    return dict(c, type='0', url='', thumb=img(q, 'activity'), img=img(q, 'activity'), text='', cycle='0', alert=False, user=False,
                activity_thumb=img(q, 'activity'), version_code=S['version']['version_code'],
                notice=notice_obj(q)['notice'], reject=notice_obj(q)['reject'])


def h_config(q):
    return dict(S['config'], activity_thumb=img(q, 'activity'))


def h_market(q):
    return {'is_open_market': {'xiaomi': 1, 'oppo': 1, 'vivo': 1, 'baidu': 1, 'yyb': 1}}


def h_material(q):
    return {'code': '1', 'material': {'android_material': ''}, 'font_color': {'font_normal_color': '#999999', 'font_press_color': '#FF6A00'}}


def h_spm(q):
    return ''


def h_empty_obj(q):
    return {}


ROUTES = {
    'v3/base/newindex/getHomeGameList': h_home_list,
    'v3/base/apphome/getAppHome': h_app_home,
    'v3/base/common/getHomePageNewMaterial': h_material,
    'v3/verificaCodeLogin': h_code_login,
    'v3/user/user/login': h_login,
    'v3/user/user/register': h_register,
    'v3/base/game/getKaiFuList': h_kaifu,
    'v3/base/game/getRecentlyGameList': h_recent_games,
    'v3/base/game/getMyGameList': lambda q: json.dumps(h_recent_games(q), ensure_ascii=False),
    'v3/cellularLogin': h_cellular_login,
    'v3/finalCellularLogin': h_final_cellular,
    'v3/base/game/getAllGameList': h_all_games,
    'v3/base/selectCate/getData': h_select_cate,
    'v3/base/game/searchAdd': h_search_add,
    'v3/base/selectCate/save': h_select_save,
    'v3/base/game/getClassifyList': h_classify_list,
    'v3/base/appspecial/getSpecialList': h_special_list,
    'v3/base/game/getGameList': h_game_list,
    'v3/getGifts': h_gift_center,
    'v3/getDeviceId': h_device_id,
    'v3/base/appcategorize/getAppCategorizeData': h_app_categorize_data,
    'v3/api/game/unusableFlb': h_points_games,
    'v3/base/appcategorize/getAppCategorize': h_app_categorize,
    'v3/base/gift/getGiftList': h_gift_list,
    'v3/base/game/getReceiveGift': h_receive_gift,
    'v3/base/game/getGameDetail': h_game_detail,
    'v3/getGameBanner': h_game_banner,
    'v3/reserveGames': h_reserve_games,
    'v3/newGames': h_new_games,
    'v3/reserveGame': h_reserve,
    'v3/cancelReserveGame': h_cancel_reserve,
    'v3/reservedGames': h_reserved_games,
    'v3/typeGeneral': h_type_general,
    'v3/base/comment/getCommentList': h_comments,
    'v3/base/comment/getNewCommentList': h_comments,
    'v3/base/comment/getCommentDetail': h_comment_detail,
    'v3/base/comment/getMyComment': h_my_comments,
    'v3/base/index/getAdList': h_ad_list,
    'v3/base/banner/getIndexBanner': h_index_banner,
    'v3/base/banner/getIndexBannerNew': h_index_banner_new,
    'v3/base/game/getGameClassifyList': h_classify_list,
    'v3/base/comment/add': h_add_comment,
    'v3/base/index/getRecommendGameList': h_recommend,
    'v3/base/search/index': h_search_index,
    'v3/general': h_general,
    'v3/base/activity/getActivityNew': h_activity_new,
    'v3/base/common/updateApp': h_update_app,
    'v3/base/common/isOpenMarket': h_market,
    'v3/base/common/isOpenDownload': h_market,
    'v3/base/banner/PayWebActivity01': h_banner_list,
    'v3/user/integralShop/integralDetailed': h_points_detail,
    'v3/user/integralShop/platformCurrencyList': h_shop_ptb,
    'v3/user/integralShop/platformFlbCurrencyList': h_shop_ptb,
    'v3/user/integralShop/couponList': h_shop_coupons,
    'v3/user/integralShop/giftList': h_shop_gifts,
    'v3/user/integralShop/myGiftList': h_my_shop_gifts,
    'v3/user/integralShop/exchangePtb': h_exchange_ptb,
    'v3/user/integralShop/exchangeFlb': lambda q: h_exchange_ptb(q, flb=True),
    'v3/user/integralShop/exchangeCoupon': h_exchange_coupon,
    'v3/user/integralShop/exchangeGift': h_exchange_gift,
    'v3/base/customer/getContactInformation': h_contact,
    'v3/base/common/getConfig': h_config,
    'v3/base/news/getTopNewsList': h_top_news,
    'v3/base/news/getNewsList': h_news_list,
    'v3/base/news/getNewsDetail': h_news_detail,
    'v3/base/tool/getVerifyCode': h_verify_code,
    'v3/base/tool/checkPhoneCode': h_check_code,
    'v3/user/user/forgetPwd': h_forget_pwd,
    'v3/user/user/bindPhone': h_bind_phone,
    'v3/user/user/modifyPwd': h_modify_pwd,
    'v3/user/message/getMessageList': h_message_list,
    'v3/user/platform_notice/getNoticeList': h_notice_list,
    'v3/user/platform_notice/getNoticeInfo': h_notice_info,
    'v3/user/message/getUnReadNum': h_unread,
    'v3/user/message/operateMessage': h_operate_message,
    'v3/base/gift/getGiftDetail': h_gift_detail,
    'v3/base/qa/getMyQuestions': h_my_questions,
    'v3/base/qa/getMyAnswers': h_my_answers,
    'v3/base/qa/getQuestions': h_questions,
    'v3/base/qa/getAnswers': h_answers,
    'v3/base/qa/submitAnswer': h_submit_answer,
    'v3/base/qa/submitQuestion': h_submit_question,
    'v3/base/feedback': h_feedback,
    'v3/base/kefu/index': h_kefu,
    'v3/getWeixinServiceUrl': h_kefu,
    'v3/base/common/notice': h_notice,
    'v3/vouchers': h_game_vouchers,
    'v3/base/gift/getMyGiftList': h_my_gifts,
    'v3/user/pay/getRechargeList': h_recharge_list,
    'v3/user/pay/getGoldCoinsList': h_gold_list,
    'v3/user/pay/getOrderList': h_order_list,
    'v3/allGameVideoList': h_video_list,
    'v3/articles': h_articles,
    'v3/articleGroups': h_article_groups,
    'v3/likeVideo': h_like_video,
    'v3/user/pay/order': h_pay_order,
    'v3/base/game/receive': h_get_djq,
    'v3/base/comment/getMyCommentInfo': h_my_comment_info,
    'v3/spm': h_spm,
    'v3/base/game/getSelfGameList': h_self_games,
    'v3/base/game/getSelfXhUserNameList': h_xh_list,
    'v3/user/trade/getTradeDetail': h_trade_detail,
    'v3/user/trade/getTradeList': h_trade_list,
    'v3/user/trade/submitTradeDetail': h_trade_submit,
    'v3/base/search/seacherRoleInfo': h_role_info,
    'v3/user/trade/opetateTrade': h_trade_operate,
    'v3/user/trade/uploadImagePublicOss': h_trade_upload,
    'v3/collectGame': h_collect_game,
    'v3/cancelCollectGame': h_uncollect_game,
    'v3/collectedGames': h_collected_games,
    'v3/collectTrade': h_collect_trade,
    'v3/cancelCollectTrade': h_uncollect_trade,
    'v3/collectedTrades': h_collected_trades,
    'v3/user/user/getMemberInfo': h_member_info,
    'v3/user/user/editMemberInfo': h_edit_member,
    'v3/user/user/uploadAvatar': h_upload_avatar,
    'v3/base/game/oneWeekGameTop': h_week_top,
    'v3/recyclableAltGames': h_recyclable_games,
    'v3/recyclableAlts': h_recyclable_alts,
    'v3/recycleAlt': h_recycle_alt,
    'v3/recycledAlts': h_recycled_alts,
    'sdk/newAlt': h_sdk_new_alt,
    'v3/user/rebate/guide': h_rebate_guide,
    'v3/user/rebate/getCanRebateList': h_can_rebate,
    'v3/user/rebate/getRebateList': h_rebated,
    'v3/user/rebate/submit': h_rebate_submit,
    'v3/user/rebate/modifyRebate': lambda q: h_rebate_submit(q, modify=True),
    'v3/user/rebate/getRebateDetail': h_rebate_detail,
    'v3/base/game/getProjectGames': h_project_games,
    'v3/user/task/getData': h_earn_gold,
    'v3/user/task/exchange': h_task_exchange,
    'v3/user/task': h_record_task,
    'v3/user/Task/takeIntegral': h_take_integral,
    'v3/base/receiveBalance': h_receive_balance,
    'v3/receivedVouchers': h_received_vouchers,
    'v3/receiveVoucher': h_receive_voucher,
    'v3/base/voucher/list': h_voucher_list,
    'v3/base/voucher/getLatePlayGames': h_voucher_late,
    'v3/base/comment/commentForComment': h_reply_comment,
    'v3/base/comment/likeComment': h_like_comment,
    'v3/base/comment/getCommentListForComment': h_reply_list,
    'v3/user/platform_notice/getHomeNotice': h_home_notice,
    'v3/getMyCapsule': h_capsule,
    'v3/user/task/sign': h_sign,
    'v3/base/newindex/GameLike': h_game_like,
    'v3/user/task/getTaskDataByName': h_task_by_name,
    'v3/getUnReadWarn': h_unread_warn,
}

# ---------------------------------------------------------------- files: pages, images, apks

PAGES = {
    'v2/userAgreement': '用户协议', 'v3/userAgreement': '用户协议', 'v2/privacyPolicy': '隐私政策',
    'v3/privacyPolicy': '隐私政策', 'respons': '免责声明', 'home/recharge': '充值中心', 'home/welfare': '福利中心',
    'home/task': '任务中心', 'home/trade': '账号交易', 'home/vip': 'VIP会员', 'home/newvip': 'VIP会员', 'home/flb': '福利币',
    'home/monthcard': '月卡', 'home/newperson2': '新人福利', 'cashier': '收银台', 'cs': '客服中心', 'news': '资讯',
    'notice': '公告', 'home/transfer': '转游中心', 'home/invite': '邀请好友', 'home/wxbind': '绑定微信',
    'home/wxadd': '关注公众号', 'home/level': '会员等级', 'home/gift648': '648礼包',
    'home/gm': 'GM助手',
}


def page_html(path, query):
    key = path.strip('/').lower()
    for pre in ('pay/', 'cs/'):
        if key.startswith(pre):
            key = key[len(pre):]
    title = next((v for k, v in PAGES.items() if key.lower().startswith(k.lower())), None)
    if path.startswith('/cs'):
        title = title or '客服中心'
    if title is None:
        return None
    body = '<p>本页为本地后台的示例页面。</p>'
    if key.startswith('cashier'):
        o = next((o for o in S['orders'] if o['id'] == query.get('order_id', [''])[0]), None)
        body = '<p>订单 %s，金额 %s 元，状态：未支付。</p>' % (o['id'], o['amount']) if o else '<p>订单不存在。</p>'
    elif path.startswith('/cs'):
        body = ''.join('<h3>%s</h3>' % f['text'] + ''.join('<p><b>%s</b><br>%s</p>' % (i['q'], i['a']) for i in f['items'])
                       for f in S['faq'])
    elif key.startswith('home/invite'):
        link = '/pay/home/invite?invite=%s' % query.get('member_id', [''])[0]
        body = ('<p>邀请好友注册，双方都可获得奖励。</p><p id="link">%s</p>'
                '<button id="share" onclick="maiyou.invite(location.origin + document.getElementById(\'link\').innerText,'
                '\'邀请好友\',\'一起来玩\')">分享给好友</button>' % link)
    elif key.startswith('home/welfare'):
        u = S['users'].get(S['tokens'].get(query.get('token', [''])[0], ''))
        state = ('<p>我的积分：<b id="integral">%s</b>，今日%s签到</p>' % (u['integral'], '已' if signed_today(u) else '未')) if u else ''
        body = state + ''.join('<p><a href="%s">%s</a></p>' % l for l in (
            ('box9917://sign', '每日签到'), ('box9917://task/novice', '新手任务'), ('box9917://task/day', '每日任务'),
            ('box9917://task/success', '成就任务'), ('box9917://task', '任务中心'), ('box9917://credit', '积分商城')))
    elif key.startswith('news/') or key.startswith('notice/'):
        nid_ = key.split('/')[-1]
        n = next((n for n in S['news'] if n['id'] == nid_), None) or S['notices'].get(nid_)
        if n:
            title, body = n['title'], '<p>%s</p>' % n['content']
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            '<title>%s</title></head><body><h1>%s</h1>%s</body></html>' % (title, title, body)).encode('utf-8')


def png(name, size=64):
    h = hashlib.md5(name.encode()).digest()
    row = b'\x00' + bytes(h[:3]) * size
    raw = zlib.compress(row * size)

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', raw) + chunk(b'IEND', b''))


def apk(name, package):
    # the same bytes on every request (fixed entry dates), so a download can resume with Range;
    # a stored 256 KiB asset gives the download some length to show progress on
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        def put(entry, data, kind=zipfile.ZIP_DEFLATED):
            z.writestr(zipfile.ZipInfo(entry, (2020, 1, 1, 0, 0, 0)), data, kind)
        put('AndroidManifest.xml', b'\x03\x00\x08\x00' + ('placeholder manifest for %s' % package).encode())
        put('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\r\nCreated-By: stand-in backend\r\n')
        put('assets/info.txt', '%s (%s)\n' % (name, package))
        put('assets/data.bin', random.Random(package).randbytes(256 * 1024), zipfile.ZIP_STORED)
    return buf.getvalue()


def serve_file(path, query):
    if path.startswith('/img/') and path.endswith('.png'):
        return 'image/png', png(path[5:-4])
    if path.startswith('/upload/') and path[8:] in S['uploads']:
        return ('image/png' if path.endswith('.png') else 'image/jpeg'), S['uploads'][path[8:]]
    m = re.fullmatch(r'/apk/(\w+)\.apk', path)
    if m:
        if m.group(1) == 'update':
            return 'application/vnd.android.package-archive', apk('update %s' % S['version']['version_name'], 'com.cyberia.game')
        g = S['games'].get(m.group(1))
        if g:
            return 'application/vnd.android.package-archive', apk(gname(g), g['package'])
    if path.startswith('/1.1/classes/'):
        return 'application/json', json.dumps({'objectId': path.rsplit('/', 1)[-1], 'isShow': '1'}).encode()
    if path.startswith('/video/'):
        return 'video/mp4', b''
    html = page_html(path, query)
    if html is not None:
        return 'text/html; charset=utf-8', html
    return None


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt_, *args):
        pass

    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        if code == 206:
            self.send_header('Content-Range', self.content_range)
        self.end_headers()
        if self.command != 'HEAD':
            # APKs go out in 16 KiB steps 20 ms apart, so a download shows progress and can be paused
            step = 16384 if ctype == 'application/vnd.android.package-archive' else max(len(body), 1)
            for i in range(0, len(body), step):
                if i:
                    time.sleep(0.02)
                self.wfile.write(body[i:i + step])

    def handle_any(self):
        url = urlparse(self.path)
        path = unquote(url.path)
        query = parse_qs(url.query, keep_blank_values=True)
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        base = 'http://%s/' % (self.headers.get('Host') or 'localhost:%d' % self.server.server_port)
        api = path.lstrip('/')
        note = ''
        with LOCK:
            fn = ROUTES.get(api) or ROUTES.get(api.rstrip('/'))
            if fn:
                p, files = parse_body(raw, self.headers.get('Content-Type'))
                for k, v in query.items():
                    p.setdefault(k, v[-1])
                q = Req(p, files, {k.lower(): v for k, v in self.headers.items()}, base)
                try:
                    data = fn(q)
                    out = {'status': {'succeed': 1, 'error_description': ''}, 'data': data}
                except Fail as e:
                    out, note = {'status': {'succeed': 0, 'error_description': str(e)}, 'data': None}, ' -> ' + str(e)
                body = json.dumps(out, ensure_ascii=False, default=sorted).encode('utf-8')
                code, ctype = 200, 'application/json; charset=utf-8'
            else:
                f = serve_file(path, query)
                code, ctype, body = (200,) + f if f else (404, 'text/plain', b'not found')
                rng = re.fullmatch(r'bytes=(\d+)-', self.headers.get('Range') or '')
                if f and rng and 0 < int(rng.group(1)) < len(body):  # resumed download
                    self.content_range = 'bytes %s-%d/%d' % (rng.group(1), len(body) - 1, len(body))
                    code, body = 206, body[int(rng.group(1)):]
        print('%s %s %s %d %dB%s' % (time.strftime('%H:%M:%S'), self.command, path, code, len(body), note), flush=True)
        self.send(code, ctype, body)

    do_GET = do_POST = do_HEAD = do_PUT = handle_any


def main():
    global S
    port = 18917
    if '--port' in sys.argv:
        port = int(sys.argv[sys.argv.index('--port') + 1])
    S = load_state()
    srv = ThreadingHTTPServer(('0.0.0.0', port), Handler)
    srv.daemon_threads = True
    print('backend stand-in listening on http://localhost:%d/ (%d API paths)' % (port, len(ROUTES)), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
