/*
 * Routes on the last path segment to builders that read content.json through data.content and
 * prices through MarketData, and returns JSON maps made by Gateway.map. News rows are filtered by
 * a predicate chosen per endpoint and sorted newest first by minutesAgo, with newsDate counted
 * back from the HK clock. Dividend dates come from trade-day offsets through date, and listing
 * dates use slashes. latestDividends sorts by ex-date, latest first, and slices pages of PAGE
 * rows, so a page past the end gives an empty list. ipos picks IPOs by type from their day
 * offsets: listed ones have listDays below zero, listing ones are not yet listed, and prelisting
 * ones open applications later.
 */
package stubs.http;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.http.StubData.Dividend;
import stubs.http.StubData.Ipo;
import stubs.http.StubData.News;
import stubs.market.MarketData;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the JSON content server "mcontent" (not the vendor's): GET with query strings.
 * News lists (by category or pseudocategory), marked and related news and articles from content.json (dated relative to now),
 * HK and US dividends (latest by ex-date, paged, and per stock), upcoming, listing and listed
 * IPOs (the fee of each application size from the offer price, the listed ones priced from
 * {@link MarketData}), the most active HK stocks and the US code mappings of the data set
 * (us_stock_mapping.php, and ms_nb_mapping.php for the streaming library).
 */
final class MContent extends StubServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int PAGE = 20;

    MContent(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        String lang = r.get("lang");
        switch (r.path.substring(r.path.lastIndexOf('/') + 1)) {
            case "news_list.php": return newsList(lang, n -> r.get("pseudocategory").isEmpty() || n.category.equals(r.get("pseudocategory"))
                    || data.content.pseudocategories.getOrDefault(r.get("pseudocategory"), List.of()).contains(n.category));
            case "us_news_list.php": {
                Map<String, Object> m = news(lang, n -> "US".equals(n.market));
                List<?> rows = (List<?>) m.get("rows");
                m.put("rows", rows.subList(0, Math.min(Quotese.parseInt(r.get("limitno"), rows.size()), rows.size())));
                return Reply.json(m);
            }
            case "news_marking.php": return newsList(lang, n -> n.marked);
            case "news_related.php": {
                Security s = find(r.get("relatedcode"));
                return newsList(lang, n -> s != null && n.codes.contains(s.code));
            }
            case "news_detail.php": {
                News n = data.content.news.stream().filter(x -> x.id.equals(r.get("refId"))).findFirst().orElse(null);
                if (n == null) return Reply.json(Gateway.map("succeed", "false", "msg", "no such news"));
                return Reply.json(Gateway.map("succeed", "true", "oldNewsID", n.id, "newsID", n.id, "refID", n.id, "language", lang,
                        "datatype", "HTML", "content", "<p>" + n.content.get(lang) + "</p>"));
            }
            case "dividend.php": return Reply.json(latestDividends(false, Quotese.parseInt(r.get("page"), 1), lang));
            case "us_market_dividend.php": return Reply.json(latestDividends(true, Quotese.parseInt(r.get("page"), 1), lang));
            case "compdividend.php": case "us_quote_dividend.php": return Reply.json(stockDividends(find(r.get("code")), lang));
            case "popularity_list.php": {
                List<Map<String, Object>> stocks = market.market("HK").stream().filter(s -> !"IDX".equals(s.type))
                        .sorted(Comparator.comparingDouble((Security s) -> -quote(s).turnover)).limit(10)
                        .map(s -> Gateway.map("code", serverCode(s), "nametc", s.nameTc, "namesc", s.nameSc, "nameeng", s.nameEn))
                        .collect(Collectors.toList());
                return Reply.json(Gateway.map("stock", stocks, "timestamp", now(HK).format(TIME)));
            }
            case "upcomingipo.php": return Reply.json(ipos(r.get("type"), r.get("code")));
            case "us_stock_mapping.php": case "ms_nb_mapping.php": {
                Map<String, String> m = new LinkedHashMap<>();
                for (Security s : market.market("US")) m.put(s.code, gatewayCode(s));
                return Reply.json(r.path.endsWith("ms_nb_mapping.php") ? Gateway.map("content", m) : m);
            }
            default: return Reply.notFound(r.path);
        }
    }

    private Reply newsList(String lang, java.util.function.Predicate<News> which) {
        return Reply.json(news(lang, which));
    }

    private Map<String, Object> news(String lang, java.util.function.Predicate<News> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        data.content.news.stream().filter(which).sorted(Comparator.comparingInt(n -> n.minutesAgo)).forEach(n -> {
            List<Map<String, Object>> related = new ArrayList<>();
            for (String code : n.codes) {
                Security s = market.find(code);
                if (s != null) related.add(Gateway.map("relatedMPID", s.market, "relatedCode", serverCode(s)));
            }
            rows.add(Gateway.map("headline", n.headline.get(lang), "topic", n.topic, "topicID", n.topic, "BreakingNews", n.breaking ? "Y" : "N",
                    "packageCd", "IQ", "newsID", n.id, "refID", n.id, "editorChoice", n.marked ? "Y" : "N", "markedNews", n.marked ? "Y" : "N",
                    "newsDate", now(HK).minusMinutes(n.minutesAgo).format(TIME), "language", lang, "datatype", "HTML", "thumbnailUrl", "",
                    "contentReady", "Y", "relProducts", related, "relCategory", List.of(n.category)));
        });
        return Gateway.map("succeed", "true", "msg", "", "rows", rows);
    }

    static String date(int tradeDaysFromNow) {
        return Gateway.day(tradeDaysFromNow, 0).substring(0, 8).replaceFirst("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3");
    }

    /** Dates of the IPOs taking applications: yyyy/MM/dd, the form the app reads them in (IpoListingEntry). */
    static String listingDate(int tradeDaysFromNow) { return date(tradeDaysFromNow).replace('-', '/'); }

    private Map<String, Object> dividendRow(Dividend d, Security s, String lang, boolean us) {
        Map<String, Object> m = Gateway.map("code", us ? gatewayCode(s) : serverCode(s), "particulars", d.particulars.get(lang),
                "anndate", date(d.annDays), "exdate", date(d.exDays), "paydate", date(d.payDays), "payabledate", date(d.payDays),
                "releasedate", date(d.annDays), "recorddate", date(d.exDays + 1), "finyear", d.finYear, "financialyear", d.finYear);
        if (us) m.put("name", s.name(lang));
        else {
            m.put("namechi", s.name("SC".equalsIgnoreCase(lang) ? "SC" : "TC"));
            m.put("nameeng", s.nameEn);
            m.put("bclsdatefrom", date(d.exDays + 1));
            m.put("bclsdatelo", date(d.exDays + 2));
            m.put("bkclsfrm", date(d.exDays + 1));
            m.put("bkclsto", date(d.exDays + 2));
        }
        return m;
    }

    private Map<String, Object> latestDividends(boolean us, int page, String lang) {
        List<Map<String, Object>> all = new ArrayList<>();
        data.content.dividends.stream().sorted(Comparator.comparingInt(d -> -d.exDays)).forEach(d -> {
            Security s = market.find(d.code);
            if (s != null && (us ? "US" : "HK").equals(s.market)) all.add(dividendRow(d, s, lang, us));
        });
        int pages = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        List<Map<String, Object>> content = all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
        return Gateway.map("content", content, "pageno", String.valueOf(page), "noofpage", String.valueOf(pages));
    }

    private Map<String, Object> stockDividends(Security s, String lang) {
        if (s == null) return Gateway.map("code", "", "name", "", "namechi", "", "nameeng", "", "content", List.of());
        boolean us = "US".equals(s.market);
        List<Map<String, Object>> content = new ArrayList<>();
        for (Dividend d : data.content.dividends) if (d.code.equals(s.code)) content.add(dividendRow(d, s, lang, us));
        return Gateway.map("code", us ? gatewayCode(s) : serverCode(s), "name", s.name(lang), "namechi", s.name("SC".equalsIgnoreCase(lang) ? "SC" : "TC"),
                "nameeng", s.nameEn, "content", content);
    }

    private Map<String, Object> ipos(String type, String codes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> only = codes.isEmpty() ? List.of() : List.of(codes.split(","));
        for (Ipo i : data.content.ipos) {
            if (!only.isEmpty() && !only.contains(i.code)) continue;
            Map<String, Object> m = Gateway.map("code", i.code, "namechi", i.name.tc, "nameeng", i.name.en, "industry", i.industry);
            if ("listed".equals(type) && i.listDays < 0) {
                Security s = market.find(i.code);
                if (s != null) {
                    MarketData.Quote q = quote(s);
                    m.putAll(Gateway.map("nominal", price(s, q.price), "change", price(s, q.change), "changepct", fmt(q.pctChange, 2) + "%",
                            "accchg", fmt((q.price - i.offerPrice) / i.offerPrice * 100, 2) + "%"));
                }
                m.putAll(Gateway.map("listprice", fmt(i.offerPrice, 2), "listdate", date(i.listDays), "openlistdate", s == null ? "" : price(s, market.dayBars(i.code, -i.listDays).get(0).open),
                        "oversubscribtionrate", fmt(i.oversubscription, 1), "onelotsuccessrate", fmt(i.oneLotSuccessRate, 0) + "%",
                        "guaranteeonelotsize", "1"));
            } else if ("listing".equals(type) && i.listDays >= 0) {
                Map<String, String> fees = new LinkedHashMap<>();
                for (int lots : i.lots) fees.put(String.valueOf((long) lots * i.lotSize), fmt(Gateway.amount(i, (long) lots * i.lotSize), 2));
                m.putAll(Gateway.map("subscriptionfee", fees, "appstart", listingDate(i.appStartDays), "append", listingDate(i.appEndDays),
                        "resdate", listingDate(i.resultDays), "listdate", listingDate(i.listDays), "offerpv2", fmt(i.offerPrice, 2), "admissionfee", fmt(i.admissionFee, 3)));
            } else if ("prelisting".equals(type) && i.appStartDays > 0) {
                m.putAll(Gateway.map("hkexid", i.id, "board", i.board, "firstpostingdate", date(-20), "latestpostingdate", date(-2), "liststatus", "A"));
            } else continue;
            rows.add(m);
        }
        return Gateway.map(type, rows, "remark", "", "timestamp", now(HK).format(TIME));
    }
}
