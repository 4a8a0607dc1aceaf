// A small stand-in for jQuery: $(function) runs it once the page is ready, $(selector) wraps the matching elements.
(function (window, document) {
    function Wrapped(elements) { this.elements = elements; this.length = elements.length; }
    Wrapped.prototype.each = function (fn) { this.elements.forEach(function (e, i) { fn.call(e, i, e); }); return this; };
    Wrapped.prototype.attr = function (name, value) {
        if (value === undefined) return this.length ? this.elements[0].getAttribute(name) : undefined;
        return this.each(function () { this.setAttribute(name, value); });
    };
    Wrapped.prototype.css = function (name, value) { return this.each(function () { this.style[name] = value; }); };
    function $(arg) {
        if (typeof arg === 'function') {
            if (document.readyState !== 'loading') arg(); else document.addEventListener('DOMContentLoaded', arg);
            return;
        }
        return new Wrapped(Array.prototype.slice.call(document.querySelectorAll(arg)));
    }
    window.$ = window.jQuery = $;
})(window, document);
