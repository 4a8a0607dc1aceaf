// Lazy image loading: an img with class "b-lazy" gets its data-src as src once it comes near the screen.
(function (window, document) {
    function Blazy(options) {
        var selector = (options && options.selector) || '.b-lazy';
        var offset = (options && options.offset) || 100;
        function load() {
            var images = document.querySelectorAll(selector);
            for (var i = 0; i < images.length; i++) {
                var img = images[i];
                var src = img.getAttribute('data-src');
                if (src && img.getBoundingClientRect().top < window.innerHeight + offset) {
                    img.src = src;
                    img.removeAttribute('data-src');
                    img.classList.add('b-loaded');
                }
            }
        }
        this.revalidate = load;
        window.addEventListener('scroll', load);
        window.addEventListener('resize', load);
        load();
    }
    window.Blazy = Blazy;
})(window, document);
