<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>应用模块</title></head>
<body><h1>应用模块</h1></body>
</html>
